/*
 * Binds SupportInPopFragment's recyclerView field to the EasyRecyclerView in its layout, and
 * clears that field when unbind is called.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class SupportInPopFragment_ViewBinding implements Unbinder {
  private SupportInPopFragment target;

  public SupportInPopFragment_ViewBinding(SupportInPopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SupportInPopFragment target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
