/*
 * Looks up the activity's five views by id, including the WebView under wv_homeAdsDetail, and
 * assigns them to its bound fields; unbind clears them. The one-argument constructor searches the
 * window's decor view, and findRequiredViewAsType throws if an id is missing or the view has a
 * different type.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.google.android.material.appbar.AppBarLayout;

public class HomeAdDetailActivity_ViewBinding implements Unbinder {
  private HomeAdDetailActivity target;

  public HomeAdDetailActivity_ViewBinding(HomeAdDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdDetailActivity_ViewBinding(HomeAdDetailActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
    target.image_share = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'image_share'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdDetailActivity target = this.target;
    // A second unbind throws because the target was cleared by the first; afterwards the five
    // fields are null, which is why the activity's share-success handler checks wv_adDetail before
    // use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.wv_adDetail = null;
    target.reload = null;
    target.image_share = null;
    target.toolbar_title = null;
  }
}
