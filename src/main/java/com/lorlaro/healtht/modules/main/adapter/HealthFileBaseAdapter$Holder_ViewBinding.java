/*
 * Looks up tv_name, tv_correct_count, tv_error_count and tv_total under a row's root and stores
 * them in a HealthFileBaseAdapter.Holder, then clears those fields on unbind. The holder passed in
 * is kept only until unbind, which nulls this reference first.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthFileBaseAdapter$Holder_ViewBinding implements Unbinder {
  private HealthFileBaseAdapter.Holder target;

  @UiThread
  public HealthFileBaseAdapter$Holder_ViewBinding(HealthFileBaseAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view found there is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tvCorrectCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFileBaseAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCorrectCount = null;
    target.tvErrorCount = null;
    target.tvTotal = null;
  }
}
