/*
 * Binds DialogFragmentSignSuccess's two TextView fields from a given root view and clears them
 * later. Each id is looked up as a required view of the stated type, so a missing or mistyped view
 * fails at bind time. unbind nulls the fields, and a second call throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentSignSuccess_ViewBinding implements Unbinder {
  private DialogFragmentSignSuccess target;

  public DialogFragmentSignSuccess_ViewBinding(DialogFragmentSignSuccess target, View source) {
    this.target = target;

    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentSignSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_message = null;
  }
}
