/*
 * Finds the tab strip, the tab row and the pager under a root view and stores them in the
 * activity's fields; unbind sets them to null again. Without an explicit root the window's decor
 * view is searched, so the content view has to be set first.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.views.MyViewPager;

public class HealthFileDetailActivity_ViewBinding implements Unbinder {
  private HealthFileDetailActivity target;

  public HealthFileDetailActivity_ViewBinding(HealthFileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthFileDetailActivity_ViewBinding(HealthFileDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    HealthFileDetailActivity target = this.target;
    // Unbinding twice throws, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llTab = null;
    target.vp = null;
  }
}
