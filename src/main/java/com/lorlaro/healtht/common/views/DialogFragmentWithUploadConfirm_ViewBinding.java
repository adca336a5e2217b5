/*
 * Binds DialogFragmentWithUploadConfirm's five TextView fields to the views in the inflated layout
 * and sends clicks on tv_left and tv_right to its click method. The constructor does all lookups
 * and wiring, and unbind undoes them and may be called only once.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentWithUploadConfirm_ViewBinding implements Unbinder {
  private DialogFragmentWithUploadConfirm target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View tvLeftView;
  private View tvRightView;

  public DialogFragmentWithUploadConfirm_ViewBinding(
      final DialogFragmentWithUploadConfirm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame, so a
    // quick double tap calls click once.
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
    target.tv_unormal = Utils.findRequiredViewAsType(source, R.id.tv_unormal, "field 'tv_unormal'", TextView.class);
    target.tv_normal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tv_normal'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentWithUploadConfirm target = this.target;
    // Because target is nulled right after this check, a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_unormal = null;
    target.tv_normal = null;
    target.text_title = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
