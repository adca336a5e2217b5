/*
 * Binds HealthManageListFragment's recyclerView field to the EasyRecyclerView in its inflated
 * layout, and clears that field again on unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthManageListFragment_ViewBinding implements Unbinder {
  private HealthManageListFragment target;

  @UiThread
  public HealthManageListFragment_ViewBinding(HealthManageListFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with id recyclerView, or if the view there
    // is not an EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthManageListFragment target = this.target;
    // Guards against unbinding twice; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
