/*
 * Looks up the splash image and the skip label of SplashActivity by resource id and assigns them
 * to its fields. The lookups are required and typed, so a missing or mismatched view fails at
 * construction. unbind nulls both fields and may run only once.
 */
package com.lorlaro.healtht;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.sp_bg = Utils.findRequiredViewAsType(source, R.id.sp_bg, "field 'sp_bg'", ImageView.class);
    target.sp_jump_btn = Utils.findRequiredViewAsType(source, R.id.sp_jump_btn, "field 'sp_jump_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws at the guard instead of running
    // twice.
    this.target = null;

    target.sp_bg = null;
    target.sp_jump_btn = null;
  }
}
