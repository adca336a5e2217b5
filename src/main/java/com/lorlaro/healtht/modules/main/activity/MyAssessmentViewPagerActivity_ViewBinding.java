/*
 * Binds the assessment screen's tab strip and pager to the activity's fields, failing at bind time
 * if either id is missing or has the wrong type, and clears both on unbind.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class MyAssessmentViewPagerActivity_ViewBinding implements Unbinder {
  private MyAssessmentViewPagerActivity target;

  public MyAssessmentViewPagerActivity_ViewBinding(MyAssessmentViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAssessmentViewPagerActivity_ViewBinding(MyAssessmentViewPagerActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    MyAssessmentViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.view_pager = null;
  }
}
