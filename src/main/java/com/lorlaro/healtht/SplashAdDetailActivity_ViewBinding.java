/*
 * Looks up the app bar, ad WebView, reload panel and forward icon of SplashAdDetailActivity by
 * resource id and assigns them to its fields. The one-argument constructor searches the activity's
 * decor view. The lookups are required and typed, so a missing or mismatched view fails at
 * construction. unbind nulls all four fields and may run only once.
 */
package com.lorlaro.healtht;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class SplashAdDetailActivity_ViewBinding implements Unbinder {
  private SplashAdDetailActivity target;

  @UiThread
  public SplashAdDetailActivity_ViewBinding(SplashAdDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdDetailActivity_ViewBinding(SplashAdDetailActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    // The field wv_adDetail is bound to the view whose id is wv_homeAdsDetail, and the error text
    // names the field, not the id.
    target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
    target.image_forward = Utils.findRequiredViewAsType(source, R.id.image_forward, "field 'image_forward'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashAdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the guard above.
    this.target = null;

    target.al_main = null;
    target.wv_adDetail = null;
    target.reload = null;
    target.image_forward = null;
  }
}
