/*
 * Looks up five views of PushDetailActivity by resource id, stores them in its fields, and clears
 * them again in unbind. The one-argument constructor searches under the activity window's decor
 * view, while the two-argument one accepts any root view. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails during construction. unbind may run only once.
 */
package com.lorlaro.healtht;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.common.views.MyToolBar;

public class PushDetailActivity_ViewBinding implements Unbinder {
  private PushDetailActivity target;

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity target, View source) {
    this.target = target;

    target.wv_information = Utils.findRequiredViewAsType(source, R.id.wv_information, "field 'wv_information'", WebView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
    target.image_share = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'image_share'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
  }

  @Override
  public void unbind() {
    PushDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call hits the guard
    // above and throws.
    this.target = null;

    target.wv_information = null;
    target.toolbar_title = null;
    target.reload = null;
    target.image_share = null;
    target.toolbar = null;
  }
}
