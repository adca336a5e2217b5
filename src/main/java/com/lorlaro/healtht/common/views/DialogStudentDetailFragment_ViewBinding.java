/*
 * Connects DialogStudentDetailFragment to its inflated layout. It assigns the three student text
 * fields and the three RoundTextView2 buttons, and routes taps on those buttons and on
 * tv_copy_account to target.click. Each clickable view is kept in its own field so that unbind can
 * detach its listener later.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogStudentDetailFragment_ViewBinding implements Unbinder {
  private DialogStudentDetailFragment target;

  /**
   * Holds the health upload view so unbind can remove its click listener.
   */
  private View view2131297872;

  /**
   * Holds the reset password view so unbind can remove its click listener.
   */
  private View view2131298065;

  /**
   * Holds the change info view so unbind can remove its click listener.
   */
  private View view2131297744;

  /**
   * Holds the copy account view, which has a listener but no field on the target.
   */
  private View view2131297769;

  public DialogStudentDetailFragment_ViewBinding(DialogStudentDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.tv_stu_no = Utils.findRequiredViewAsType(source, R.id.tv_stu_no, "field 'tv_stu_no'", TextView.class);
    target.tv_stu_sys_no = Utils.findRequiredViewAsType(source, R.id.tv_stu_sys_no, "field 'tv_stu_sys_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_health_upload, "field 'tv_health_upload' and method 'click'");
    target.tv_health_upload = Utils.castView(view, R.id.tv_health_upload, "field 'tv_health_upload'", RoundTextView2.class);
    view2131297872 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the view to click, whose
    // switch tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tv_reset_password' and method 'click'");
    target.tv_reset_password = Utils.castView(view, R.id.tv_reset_password, "field 'tv_reset_password'", RoundTextView2.class);
    view2131298065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_info, "field 'tv_change_info' and method 'click'");
    target.tv_change_info = Utils.castView(view, R.id.tv_change_info, "field 'tv_change_info'", RoundTextView2.class);
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is only needed for its click; no target field receives it.
    view = Utils.findRequiredView(source, R.id.tv_copy_account, "method 'click'");
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogStudentDetailFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stu_name = null;
    target.tv_stu_no = null;
    target.tv_stu_sys_no = null;
    target.tv_health_upload = null;
    target.tv_reset_password = null;
    target.tv_change_info = null;

    // Listeners are removed so the views no longer hold callbacks into the target.
    view2131297872.setOnClickListener(null);
    view2131297872 = null;
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
  }
}
