/*
 * ButterKnife view binding: it finds the required app_start_view in the activity's decor view, or
 * in a given root, and assigns it to the target's field. unbind clears that field and throws if
 * called a second time.
 */
package com.lorlaro.healtht;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppStart_ViewBinding implements Unbinder {
  private AppStart target;

  public AppStart_ViewBinding(AppStart target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppStart_ViewBinding(AppStart target, View source) {
    this.target = target;

    target.app_start_view = Utils.findRequiredView(source, R.id.app_start_view, "field 'app_start_view'");
  }

  @Override
  public void unbind() {
    AppStart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_start_view = null;
  }
}
