/*
 * Connects the fragment's view fields to views in its inflated layout by id and clears them again.
 * The constructor fills each field from the source view, and unbind sets them all back to null;
 * unbind works only once per binding, after which the fragment's null checks on refresh_layout
 * guard against the cleared field.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.views.MyGridView;
import com.google.android.material.appbar.AppBarLayout;

public class DayStudentHealthTraceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private DayStudentHealthTraceFragment target;

  public DayStudentHealthTraceFragment_ViewBinding(DayStudentHealthTraceFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // labels that failure.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.indicator_container = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicator_container'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_select_day = Utils.findRequiredViewAsType(source, R.id.tv_select_day, "field 'tv_select_day'", TextView.class);
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    DayStudentHealthTraceFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.parent = null;
    target.gridview = null;
    target.indicator_container = null;
    target.viewpager = null;
    target.tv_select_day = null;
    target.al_main = null;
  }
}
