/*
 * Binds StepSettingActivity's confirm text view and step wheel by id under a root view, which
 * defaults to the window's decor view, and clears both in unbind. A missing view fails at once
 * with a message naming the field.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.widget.WheelView;

public class StepSettingActivity_ViewBinding implements Unbinder {
  private StepSettingActivity target;

  public StepSettingActivity_ViewBinding(StepSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepSettingActivity_ViewBinding(StepSettingActivity target, View source) {
    this.target = target;

    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.wheel_view = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheel_view'", WheelView.class);
  }

  @Override
  public void unbind() {
    StepSettingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.wheel_view = null;
  }
}
