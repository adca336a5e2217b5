/*
 * Connects the three text views of a HealthFileCompreHensiveTopAdapter.Holder to views looked up
 * by id under a root view, and later clears them again. The constructor fills the holder's fields,
 * and unbind nulls them.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthFileCompreHensiveTopAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; a null value here marks the bindings as already released.
   */
  private HealthFileCompreHensiveTopAdapter.Holder target;

  public HealthFileCompreHensiveTopAdapter$Holder_ViewBinding(HealthFileCompreHensiveTopAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFileCompreHensiveTopAdapter.Holder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvPercentage = null;
  }
}
