/*
 * Assigns the activity's three view fields from views looked up by id, and sets them back to null
 * on unbind.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class HealthZhiShuPaimingViewPageActivity_ViewBinding implements Unbinder {
  private HealthZhiShuPaimingViewPageActivity target;

  public HealthZhiShuPaimingViewPageActivity_ViewBinding(
      HealthZhiShuPaimingViewPageActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthZhiShuPaimingViewPageActivity_ViewBinding(
      HealthZhiShuPaimingViewPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, and the quoted field
    // name identifies the field in that error.
    target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthZhiShuPaimingViewPageActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewViewPager = null;
    target.mTablayout = null;
    target.toolbar_title = null;
  }
}
