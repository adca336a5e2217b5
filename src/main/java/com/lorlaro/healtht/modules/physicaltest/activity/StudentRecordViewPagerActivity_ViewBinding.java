/*
 * Assigns the activity's pager and its two text toggles from views found by id, and sets those
 * fields back to null when unbound.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class StudentRecordViewPagerActivity_ViewBinding implements Unbinder {
  private StudentRecordViewPagerActivity target;

  /**
   * Searches the window's decor view, so it needs the content view to be set already or the
   * lookups will fail.
   */
  public StudentRecordViewPagerActivity_ViewBinding(StudentRecordViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentRecordViewPagerActivity_ViewBinding(StudentRecordViewPagerActivity target,
      View source) {
    this.target = target;

    // Any id that is missing or has the wrong view class raises an exception that names the field
    // being filled.
    target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentRecordViewPagerActivity target = this.target;
    // The binding can be cleared only once, and a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewViewPager = null;
    target.tv_1 = null;
    target.tv_2 = null;
  }
}
