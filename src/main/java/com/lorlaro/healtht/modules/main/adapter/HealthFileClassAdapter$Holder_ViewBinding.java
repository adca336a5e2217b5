/*
 * Fills a HealthFileClassAdapter.Holder with its four TextViews, found by id in the row view, and
 * clears them on unbind. The holder's adapter inflates item_heart_file_detail_analysis, the same
 * layout the analysis adapter uses, so both bindings look up the same ids.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthFileClassAdapter$Holder_ViewBinding implements Unbinder {
  private HealthFileClassAdapter.Holder target;

  @UiThread
  public HealthFileClassAdapter$Holder_ViewBinding(HealthFileClassAdapter.Holder target,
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
    HealthFileClassAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCorrectCount = null;
    target.tvErrorCount = null;
    target.tvTotal = null;
  }
}
