/*
 * Finds the activity's pager, tab strip and toolbar title by id inside a root view, assigns them
 * to its fields, and clears them again on unbind.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class StudentFilesActivity_ViewBinding implements Unbinder {
  private StudentFilesActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole content and only
   * works after setContentView has run.
   */
  public StudentFilesActivity_ViewBinding(StudentFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentFilesActivity_ViewBinding(StudentFilesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view is not
    // of the stated type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentFilesActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tabLayout = null;
    target.toolbar_title = null;
  }
}
