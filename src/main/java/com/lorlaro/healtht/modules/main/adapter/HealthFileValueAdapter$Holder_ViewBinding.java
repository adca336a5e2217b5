/*
 * Connects the four text views of a HealthFileValueAdapter.Holder to views looked up by id under a
 * root view, and releases them again in unbind. The name, correct, error and total fields are set
 * together in the constructor and cleared together.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthFileValueAdapter$Holder_ViewBinding implements Unbinder {
  private HealthFileValueAdapter.Holder target;

  public HealthFileValueAdapter$Holder_ViewBinding(HealthFileValueAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tvCorrectCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFileValueAdapter.Holder target = this.target;
    // Clearing target before the fields means any later unbind hits this check and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCorrectCount = null;
    target.tvErrorCount = null;
    target.tvTotal = null;
  }
}
