/*
 * Binds the single-confirm dialog's three text views to its fields. No click listener is attached
 * here, because the dialog wires its button itself in initEvent. unbind() nulls the fields once
 * and throws if called again.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentWithSingleConfirm_ViewBinding implements Unbinder {
  private DialogFragmentWithSingleConfirm target;

  public DialogFragmentWithSingleConfirm_ViewBinding(DialogFragmentWithSingleConfirm target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field if its id is missing.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentWithSingleConfirm target = this.target;
    // target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_message = null;
    target.tv_hint = null;
  }
}
