/*
 * Binds and unbinds the activity's single WebView field. The constructors look up the view with id
 * web under a root view and fail if it is absent. unbind clears the field and may run only once.
 */
package com.lorlaro.healtht.modules.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AppDesActivity_ViewBinding implements Unbinder {
  private AppDesActivity target;

  public AppDesActivity_ViewBinding(AppDesActivity target) {
    // Searches from the window's decor view, so the id is found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public AppDesActivity_ViewBinding(AppDesActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AppDesActivity target = this.target;
    // The first call sets target to null, so a second call throws here instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
