/*
 * Assigns the ranking screen's pager and its two segment labels from the layout and clears them
 * again on unbind. Each lookup is required, so a missing or wrongly typed view fails when binding.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthClassPaimingViewPageActivity_ViewBinding implements Unbinder {
  private HealthClassPaimingViewPageActivity target;

  public HealthClassPaimingViewPageActivity_ViewBinding(HealthClassPaimingViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthClassPaimingViewPageActivity_ViewBinding(HealthClassPaimingViewPageActivity target,
      View source) {
    this.target = target;

    target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  /**
   * Clears the three fields. Calling it twice throws because target is already null.
   */
  @Override
  public void unbind() {
    HealthClassPaimingViewPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewViewPager = null;
    target.tv_1 = null;
    target.tv_2 = null;
  }
}
