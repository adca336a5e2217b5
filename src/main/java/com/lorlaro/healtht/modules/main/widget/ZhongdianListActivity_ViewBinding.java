/*
 * Binds ZhongdianListActivity's app bar and EasyRecyclerView into its fields, looking up both as
 * required views of the given class, and sets them back to null on unbind. A second unbind throws
 * IllegalStateException. No listeners are wired here; the activity registers its own.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class ZhongdianListActivity_ViewBinding implements Unbinder {
  private ZhongdianListActivity target;

  public ZhongdianListActivity_ViewBinding(ZhongdianListActivity target) {
    // Uses the decor view as the lookup root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public ZhongdianListActivity_ViewBinding(ZhongdianListActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhongdianListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; a null target is what makes a repeated unbind throw instead of silently
    // nulling the fields again.
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
  }
}
