/*
 * Connects an ItemAdapter.Holder's name, description and divider fields to views inside one
 * inflated row, and releases them again through ButterKnife's Unbinder. The constructor must run
 * on the UI thread with that row as source.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class ItemAdapter$Holder_ViewBinding implements Unbinder {
  private ItemAdapter.Holder target;

  @UiThread
  public ItemAdapter$Holder_ViewBinding(ItemAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
    target.line = null;
  }
}
