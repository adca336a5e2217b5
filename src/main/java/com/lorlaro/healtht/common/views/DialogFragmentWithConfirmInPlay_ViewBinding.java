/*
 * Binds just the two buttons of the in-play confirm dialog to its fields, and routes both clicks
 * to the dialog's click(View). Neither a message nor a title view is bound here. Each button is
 * kept so that unbind() can remove its listener. unbind() clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentWithConfirmInPlay_ViewBinding implements Unbinder {
  private DialogFragmentWithConfirmInPlay target;

  private View tvLeftView;

  private View tvRightView;

  public DialogFragmentWithConfirmInPlay_ViewBinding(
      final DialogFragmentWithConfirmInPlay target, View source) {
    this.target = target;

    View view;
    // This fails with an error naming tv_left if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // One handler serves both buttons, so it must switch on the view id.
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
  }

  @Override
  public void unbind() {
    DialogFragmentWithConfirmInPlay target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
