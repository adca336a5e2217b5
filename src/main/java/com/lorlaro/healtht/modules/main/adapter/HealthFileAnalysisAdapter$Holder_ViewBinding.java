/*
 * Sets the four TextView fields of a HealthFileAnalysisAdapter.Holder from the views under a row's
 * root, and nulls them again on unbind. The constructor does every lookup at once, so the holder's
 * fields are usable as soon as it returns; unbind may run only once per instance.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthFileAnalysisAdapter$Holder_ViewBinding implements Unbinder {
  private HealthFileAnalysisAdapter.Holder target;

  @UiThread
  public HealthFileAnalysisAdapter$Holder_ViewBinding(HealthFileAnalysisAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tvCorrectCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFileAnalysisAdapter.Holder target = this.target;
    // A null target marks an instance that is already unbound, so a second unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCorrectCount = null;
    target.tvErrorCount = null;
    target.tvTotal = null;
  }
}
