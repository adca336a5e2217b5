/*
 * Binds the share dialog's two buttons, message and title to its fields, and sends clicks on both
 * buttons to click(View). The constructor resolves each id in the inflated source view and keeps
 * both buttons so unbind() can detach their listeners. unbind() may run only once.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentShareWithConfirm_ViewBinding implements Unbinder {
  private DialogFragmentShareWithConfirm target;

  private View tvLeftView;

  private View tvRightView;

  public DialogFragmentShareWithConfirm_ViewBinding(
      final DialogFragmentShareWithConfirm target, View source) {
    this.target = target;

    View view;
    // This throws if tv_left is absent from the layout. The string names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentShareWithConfirm target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_message = null;
    target.text_title = null;

    // Detaching the listeners drops the anonymous classes' hold on the old target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
