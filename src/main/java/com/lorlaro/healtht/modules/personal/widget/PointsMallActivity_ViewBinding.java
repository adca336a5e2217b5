/*
 * Connects PointsMallActivity to its layout: the constructor looks up six required views by id and
 * stores them in the activity's fields, throwing if any is missing or has the wrong type. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * has been set. unbind nulls those fields, and a second call throws.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.google.android.material.appbar.AppBarLayout;

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;

  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    // The decor view is the root of the whole window, so it also covers toolbar views that sit
    // outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(PointsMallActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.wv_store = Utils.findRequiredViewAsType(source, R.id.wv_store, "field 'wv_store'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // Nulling target before the fields are cleared makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.rel_tool_bar = null;
    target.toolbar_title = null;
    target.tv_address = null;
    target.wv_store = null;
    target.reload = null;
  }
}
