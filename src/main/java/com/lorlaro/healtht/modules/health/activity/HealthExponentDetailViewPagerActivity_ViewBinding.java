/*
 * Looks up the activity's five bound views under a root view and assigns them to its fields, then
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set with setContentView. Each lookup throws, naming the field, if the id
 * is missing or the view has another type.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.views.MyToolBar;

public class HealthExponentDetailViewPagerActivity_ViewBinding implements Unbinder {
  private HealthExponentDetailViewPagerActivity target;

  public HealthExponentDetailViewPagerActivity_ViewBinding(
      HealthExponentDetailViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthExponentDetailViewPagerActivity_ViewBinding(
      HealthExponentDetailViewPagerActivity target, View source) {
    this.target = target;

    target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
  }

  @Override
  public void unbind() {
    HealthExponentDetailViewPagerActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewViewPager = null;
    target.toolbar_title = null;
    target.tv_report = null;
    target.mTablayout = null;
    target.toolbar = null;
  }
}
