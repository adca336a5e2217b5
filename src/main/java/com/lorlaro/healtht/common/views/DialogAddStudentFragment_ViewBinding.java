/*
 * Binds the add-student dialog's views into DialogAddStudentFragment fields and sends clicks on
 * ten views to its single click(View) method, which gets the tapped view. Each clickable view is
 * also kept in a field here so unbind can remove its listener. unbind nulls the target's fields
 * and those listeners, and works only once.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogAddStudentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private DialogAddStudentFragment target;

  /**
   * Click-target views are held only so unbind can detach their listeners; views bound without a
   * click handler have no such field.
   */
  private View llBoyCheckView;

  private View llGirlCheckView;

  private View llStayCheckView;

  private View llUnstayCheckView;

  private View parentView;

  private View tvBirthdayView;

  private View tvClassNameView;

  private View tvConfirmView;

  private View tvCancelView;

  /**
   * Held for unbind like the others; this view has no matching field on the target.
   */
  private View view7f0903f1;

  public DialogAddStudentFragment_ViewBinding(final DialogAddStudentFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_card_id = Utils.findRequiredViewAsType(source, R.id.ed_card_id, "field 'ed_card_id'", EditText.class);
    target.ed_stu_no = Utils.findRequiredViewAsType(source, R.id.ed_stu_no, "field 'ed_stu_no'", EditText.class);
    target.ed_nation = Utils.findRequiredViewAsType(source, R.id.ed_nation, "field 'ed_nation'", EditText.class);
    // For views that are both a field and a click target, one findRequiredView call serves both,
    // and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_boy_check, "field 'll_boy_check' and method 'click'");
    target.ll_boy_check = Utils.castView(view, R.id.ll_boy_check, "field 'll_boy_check'", LinearLayout.class);
    llBoyCheckView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // debounced, so quick repeated taps do not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl_check, "field 'll_girl_check' and method 'click'");
    target.ll_girl_check = Utils.castView(view, R.id.ll_girl_check, "field 'll_girl_check'", LinearLayout.class);
    llGirlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stay_check, "field 'll_stay_check' and method 'click'");
    target.ll_stay_check = Utils.castView(view, R.id.ll_stay_check, "field 'll_stay_check'", LinearLayout.class);
    llStayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unstay_check, "field 'll_unstay_check' and method 'click'");
    target.ll_unstay_check = Utils.castView(view, R.id.ll_unstay_check, "field 'll_unstay_check'", LinearLayout.class);
    llUnstayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_boy_check = Utils.findRequiredViewAsType(source, R.id.iv_boy_check, "field 'iv_boy_check'", ImageView.class);
    target.iv_girl_check = Utils.findRequiredViewAsType(source, R.id.iv_girl_check, "field 'iv_girl_check'", ImageView.class);
    target.iv_stay_check = Utils.findRequiredViewAsType(source, R.id.iv_stay_check, "field 'iv_stay_check'", ImageView.class);
    target.iv_unstay_check = Utils.findRequiredViewAsType(source, R.id.iv_unstay_check, "field 'iv_unstay_check'", ImageView.class);
    // The root frame is a click target too and reaches the same click method.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'click'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", FrameLayout.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'click'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name' and method 'click'");
    target.tv_class_name = Utils.castView(view, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    tvClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_card_tip = Utils.findRequiredViewAsType(source, R.id.ll_card_tip, "field 'll_card_tip'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Confirm and cancel are bound for clicks only; the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is found by a numeric id literal rather than an R.id constant; its clicks go to
    // click as well.
    view = Utils.findRequiredView(source, 2131297265, "method 'click'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogAddStudentFragment target = this.target;
    // Calling unbind a second time throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once they are gone, and any later use of a
    // field fails with a NullPointerException rather than reaching a detached view.
    target.ed_name = null;
    target.ed_card_id = null;
    target.ed_stu_no = null;
    target.ed_nation = null;
    target.ll_boy_check = null;
    target.ll_girl_check = null;
    target.ll_stay_check = null;
    target.ll_unstay_check = null;
    target.iv_boy_check = null;
    target.iv_girl_check = null;
    target.iv_stay_check = null;
    target.iv_unstay_check = null;
    target.parent = null;
    target.tv_birthday = null;
    target.tv_class_name = null;
    target.ll_card_tip = null;
    target.tv_title = null;

    // Each listener holds the target, so removing them stops the views from keeping the fragment
    // reachable.
    llBoyCheckView.setOnClickListener(null);
    llBoyCheckView = null;
    llGirlCheckView.setOnClickListener(null);
    llGirlCheckView = null;
    llStayCheckView.setOnClickListener(null);
    llStayCheckView = null;
    llUnstayCheckView.setOnClickListener(null);
    llUnstayCheckView = null;
    parentView.setOnClickListener(null);
    parentView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvClassNameView.setOnClickListener(null);
    tvClassNameView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
  }
}
