/*
 * Adds the WebView binding for JizhuLiuchengScrollPopActivity on top of the views bound by
 * BaseScrollViewPopActivity_ViewBinding.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class JizhuLiuchengScrollPopActivity_ViewBinding extends BaseScrollViewPopActivity_ViewBinding {
  private JizhuLiuchengScrollPopActivity target;

  public JizhuLiuchengScrollPopActivity_ViewBinding(JizhuLiuchengScrollPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JizhuLiuchengScrollPopActivity_ViewBinding(JizhuLiuchengScrollPopActivity target,
      View source) {
    // The parent binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    JizhuLiuchengScrollPopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // This class's field is cleared before the parent clears its views. A repeated unbind throws
    // before it reaches super.
    super.unbind();
  }
}
