/*
 * Looks up the login screen's views by id under a root view, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content must already be set when it runs. unbind may run
 * only once, because the stored target is dropped on the first call and a second call throws.
 */
package com.lorlaro.healtht.modules.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CustomeEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested class. So a layout that lacks any of these ten views stops binding here.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    // tv_pass_visiable is looked up as an ImageView, so the element with that id must be an
    // ImageView or a subclass of it.
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", ImageView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.rl_pass_visiable = Utils.findRequiredViewAsType(source, R.id.rl_pass_visiable, "field 'rl_pass_visiable'", RelativeLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CustomeEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CustomeEditText.class);
    target.tv_initial = Utils.findRequiredViewAsType(source, R.id.tv_initial, "field 'tv_initial'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails the null check above instead
    // of running again.
    this.target = null;

    // Nulling each field leaves the activity with no reference to these views after unbinding.
    target.tv_login = null;
    target.tv_forget = null;
    target.tv_version = null;
    target.tv_yinsi = null;
    target.tv_pass_visiable = null;
    target.iv_check = null;
    target.rl_pass_visiable = null;
    target.et_name = null;
    target.et_password = null;
    target.tv_initial = null;
  }
}
