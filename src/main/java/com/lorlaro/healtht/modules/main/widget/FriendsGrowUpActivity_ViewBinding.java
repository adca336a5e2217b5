/*
 * Binds the four annotated view fields of FriendsGrowUpActivity to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails at binding time when a view is missing or has the wrong type.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class FriendsGrowUpActivity_ViewBinding implements Unbinder {
  private FriendsGrowUpActivity target;

  public FriendsGrowUpActivity_ViewBinding(FriendsGrowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsGrowUpActivity_ViewBinding(FriendsGrowUpActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendsGrowUpActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.rel_tool_bar = null;
    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
