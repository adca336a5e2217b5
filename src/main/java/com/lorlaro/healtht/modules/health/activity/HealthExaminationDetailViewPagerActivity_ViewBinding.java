/*
 * Binds HealthExaminationDetailViewPagerActivity's pager and three label fields to views found by
 * id, using the window decor view when no root is given. No click handlers are set here, because
 * the activity adds its own in initEvent. unbind nulls the four fields, and a second call throws
 * IllegalStateException.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthExaminationDetailViewPagerActivity_ViewBinding implements Unbinder {
  private HealthExaminationDetailViewPagerActivity target;

  public HealthExaminationDetailViewPagerActivity_ViewBinding(
      HealthExaminationDetailViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthExaminationDetailViewPagerActivity_ViewBinding(
      HealthExaminationDetailViewPagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the layout must contain
    // all four.
    target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
    target.tv_advise = Utils.findRequiredViewAsType(source, R.id.tv_advise, "field 'tv_advise'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthExaminationDetailViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.reviewViewPager = null;
    target.tv_advise = null;
    target.tv_result = null;
    target.tv_report = null;
  }
}
