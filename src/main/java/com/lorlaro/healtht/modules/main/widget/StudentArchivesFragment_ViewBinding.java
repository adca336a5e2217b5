/*
 * Connects StudentArchivesFragment's tab strip and pager to its fields, searching from the given
 * root view, and sets them back to null on unbind. A missing view or wrong type throws during
 * binding, and a second unbind throws because target is already cleared.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class StudentArchivesFragment_ViewBinding implements Unbinder {
  private StudentArchivesFragment target;

  public StudentArchivesFragment_ViewBinding(StudentArchivesFragment target, View source) {
    this.target = target;

    target.tab_viewpager_class = Utils.findRequiredViewAsType(source, R.id.tab_viewpager_class, "field 'tab_viewpager_class'", SmartTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentArchivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_viewpager_class = null;
    target.view_pager = null;
  }
}
