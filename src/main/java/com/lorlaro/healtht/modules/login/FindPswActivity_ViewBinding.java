/*
 * Fills the eleven view fields of the password-reset activity from its layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root.
 * Each ButterKnife lookup throws an error that names the field if the id is missing or the view
 * has another type. unbind sets every field to null and may run only once.
 */
package com.lorlaro.healtht.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.TimeButton;

public class FindPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FindPswActivity target;

  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Delegates with the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FindPswActivity_ViewBinding(FindPswActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.btn_getyzm = Utils.findRequiredViewAsType(source, R.id.btn_getyzm, "field 'btn_getyzm'", TimeButton.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ll_step_one = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'll_step_one'", LinearLayout.class);
    target.ll_step_two = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'll_step_two'", LinearLayout.class);
    target.et_tel_number = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'et_tel_number'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    // Both password fields are bound as CustomeEditText, which must match the class used in the
    // layout, or the lookup throws.
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", CustomeEditText.class);
    target.et_psw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'et_psw2'", CustomeEditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rl_pass_visiable = Utils.findRequiredViewAsType(source, R.id.rl_pass_visiable, "field 'rl_pass_visiable'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindPswActivity target = this.target;
    // Copying target to a local and setting the field to null before the checks below makes a
    // repeated call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity keeps no views after unbinding; the field
    // list must match the constructor's.
    target.btn_getyzm = null;
    target.tv_next = null;
    target.toolbar_title = null;
    target.ll_step_one = null;
    target.ll_step_two = null;
    target.et_tel_number = null;
    target.et_yzm = null;
    target.et_psw = null;
    target.et_psw2 = null;
    target.tv_submit = null;
    target.rl_pass_visiable = null;
  }
}
