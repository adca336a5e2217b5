/*
 * Binds StudentBindViewPagerActivity's four annotated fields to views found under a root view,
 * casting three of them to ImageView or ViewPager and taking v_status as a plain View. Missing or
 * mistyped views fail at once. unbind clears the same fields and can be called only once.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class StudentBindViewPagerActivity_ViewBinding implements Unbinder {
  private StudentBindViewPagerActivity target;

  public StudentBindViewPagerActivity_ViewBinding(StudentBindViewPagerActivity target) {
    // With no root given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudentBindViewPagerActivity_ViewBinding(StudentBindViewPagerActivity target, View source) {
    this.target = target;

    target.fl_choose_grade = Utils.findRequiredViewAsType(source, R.id.fl_choose_grade, "field 'fl_choose_grade'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
  }

  @Override
  public void unbind() {
    StudentBindViewPagerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_choose_grade = null;
    target.iv_back = null;
    target.viewpage = null;
    target.v_status = null;
  }
}
