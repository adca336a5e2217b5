/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentInHealthResult_ViewBinding implements Unbinder {
  private DialogFragmentInHealthResult target;

  public DialogFragmentInHealthResult_ViewBinding(DialogFragmentInHealthResult target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given type,
    // naming the field in the message.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentInHealthResult target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_1 = null;
    target.iv_close = null;
    target.tv_title = null;
    target.tv_detail = null;
  }
}
