/*
 * Binds five views of QueqinActivity by id and sets them back to null in unbind. The field
 * wv_adDetail is filled from the id wv_homeAdsDetail, and the view with id iv_fliter must be a
 * TextView. A missing id or a wrong type throws during binding, so the layout has to keep all five
 * ids and types.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.google.android.material.appbar.AppBarLayout;

public class QueqinActivity_ViewBinding implements Unbinder {
  private QueqinActivity target;

  public QueqinActivity_ViewBinding(QueqinActivity target) {
    // The window's decor view serves as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QueqinActivity_ViewBinding(QueqinActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", TextView.class);
  }

  @Override
  public void unbind() {
    QueqinActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.wv_adDetail = null;
    target.reload = null;
    target.toolbar_title = null;
    target.iv_fliter = null;
  }
}
