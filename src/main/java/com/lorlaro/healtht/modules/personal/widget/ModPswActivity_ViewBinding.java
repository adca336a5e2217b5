/*
 * Binds and unbinds the seven view fields of ModPswActivity: the three password inputs, the submit
 * text and the three visibility icons.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class ModPswActivity_ViewBinding implements Unbinder {
  private ModPswActivity target;

  /**
   * The single-argument form searches the activity's decor view, so setContentView must already
   * have run.
   */
  public ModPswActivity_ViewBinding(ModPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModPswActivity_ViewBinding(ModPswActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id, or a view of another type, throws
    // IllegalStateException naming the field.
    target.et_old_psw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'et_old_psw'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_psw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'et_psw2'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_old_visiable = Utils.findRequiredViewAsType(source, R.id.tv_old_visiable, "field 'tv_old_visiable'", ImageView.class);
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", ImageView.class);
    target.tv_pass_visiable2 = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable2, "field 'tv_pass_visiable2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModPswActivity target = this.target;
    // unbind can be used only once. target is cleared before the fields, so a repeat call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_psw = null;
    target.et_psw = null;
    target.et_psw2 = null;
    target.tv_submit = null;
    target.tv_old_visiable = null;
    target.tv_pass_visiable = null;
    target.tv_pass_visiable2 = null;
  }
}
