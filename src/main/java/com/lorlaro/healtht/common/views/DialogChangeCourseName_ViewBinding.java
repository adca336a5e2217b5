/*
 * Connects DialogChangeCourseName's views for ButterKnife. The constructor looks up the edit box
 * and both buttons in the inflated source view and routes both button clicks into target.click;
 * unbind reverses every step. Each required lookup throws if the id is missing or the view has
 * another type, and the message names the field.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogChangeCourseName_ViewBinding implements Unbinder {
  private DialogChangeCourseName target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tvLeftView;

  private View tvRightView;

  public DialogChangeCourseName_ViewBinding(final DialogChangeCourseName target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // quick double tap on confirm reports the tag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogChangeCourseName target = this.target;
    // A second unbind throws. target is cleared before the fields, so each further call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_left = null;
    target.tv_right = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
