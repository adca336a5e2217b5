/*
 * Wires the back button, tab strip and pager fields of AssessmentVideoGuideViewPagerActivity to
 * views from its layout, and clears them again on unbind.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class AssessmentVideoGuideViewPagerActivity_ViewBinding implements Unbinder {
  private AssessmentVideoGuideViewPagerActivity target;

  @UiThread
  public AssessmentVideoGuideViewPagerActivity_ViewBinding(AssessmentVideoGuideViewPagerActivity target) {
    // Looks the views up under the activity's window decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentVideoGuideViewPagerActivity_ViewBinding(AssessmentVideoGuideViewPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AssessmentVideoGuideViewPagerActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mTablayout = null;
    target.view_pager = null;
  }
}
