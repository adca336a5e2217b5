/*
 * Connects the activity's three view fields to the views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class AcademicRecordsViewPagerActivity_ViewBinding implements Unbinder {
  private AcademicRecordsViewPagerActivity target;

  public AcademicRecordsViewPagerActivity_ViewBinding(AcademicRecordsViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcademicRecordsViewPagerActivity_ViewBinding(AcademicRecordsViewPagerActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source,R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AcademicRecordsViewPagerActivity target = this.target;
    // A second call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.mTablayout = null;
    target.mViewPager = null;

  }
}
