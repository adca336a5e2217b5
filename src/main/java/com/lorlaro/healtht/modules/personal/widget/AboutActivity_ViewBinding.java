/*
 * Binds the about screen's location row and version label from the inflated layout into the
 * activity's fields, and clears both fields again on unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With only the activity given, its window's decor view becomes the root in which the ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.lin_about_location = Utils.findRequiredViewAsType(source, R.id.lin_about_location, "field 'lin_about_location'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_about_location = null;
    target.tv_version = null;
  }
}
