/*
 * Connects HealthListActivity's recyclerView field to the R.id.recyclerView view, looked up in the
 * window's decor view by default or in a given source view, and clears that field again on unbind.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthListActivity_ViewBinding implements Unbinder {
  private HealthListActivity target;

  @UiThread
  public HealthListActivity_ViewBinding(HealthListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthListActivity_ViewBinding(HealthListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthListActivity target = this.target;
    // A second unbind throws instead of passing quietly, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
