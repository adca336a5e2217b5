/*
 * Binds the dialog's views to its fields and sends clicks on the right text and the close image to
 * the dialog's click(View) handler. The constructor looks up each view by id in the inflated
 * source view. The close image is only given a listener and is stored in no field of the dialog.
 * unbind() reverses all of this once. A second call throws, because the stored target has already
 * been cleared.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentGongyueWithConfirm_ViewBinding implements Unbinder {
  private DialogFragmentGongyueWithConfirm target;

  private View tvRightView;

  private View imageCloseView;

  public DialogFragmentGongyueWithConfirm_ViewBinding(final DialogFragmentGongyueWithConfirm target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The view is kept here so that unbind() can detach its listener later.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.image_check = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'image_check'", ImageView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    // Only a listener is attached here, so the dialog's click handler must tell this view from
    // tv_right by its id.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'click'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentGongyueWithConfirm target = this.target;
    // Clearing target first makes this binder single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.list = null;
    target.ll_check = null;
    target.image_check = null;
    target.tv_check = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
