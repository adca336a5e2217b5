/*
 * Binds the bind-phone screen's bind button, countdown button, phone and code inputs and toolbar
 * title into the activity's fields by id, and sets all five fields back to null on unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.TimeButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // When only the activity is given, its window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong type makes the lookup fail with a message
    // naming the field.
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.btn_getyzm = Utils.findRequiredViewAsType(source, R.id.btn_getyzm, "field 'btn_getyzm'", TimeButton.class);
    target.et_tel_number = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'et_tel_number'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind = null;
    target.btn_getyzm = null;
    target.et_tel_number = null;
    target.et_yzm = null;
    target.toolbar_title = null;
  }
}
