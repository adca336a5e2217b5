/*
 * Binds FliterGrowUpDetailActivity's app bar and list fields to the views with those ids, and
 * clears them again in unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class FliterGrowUpDetailActivity_ViewBinding implements Unbinder {
  private FliterGrowUpDetailActivity target;

  public FliterGrowUpDetailActivity_ViewBinding(FliterGrowUpDetailActivity target) {
    // When no root view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FliterGrowUpDetailActivity_ViewBinding(FliterGrowUpDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and names the field
    // in its message.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FliterGrowUpDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
  }
}
