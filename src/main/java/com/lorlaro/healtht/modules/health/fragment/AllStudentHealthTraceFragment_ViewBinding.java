/*
 * Binds the views of AllStudentHealthTraceFragment to its fields: the constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the target, and
 * unbind sets those same fields back to null. The binding holds the target until unbind runs, and
 * a second unbind throws because the stored target is already null.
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
import com.lorlaro.healtht.common.views.FlowViewLayout;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusChart;
import com.google.android.material.appbar.AppBarLayout;

public class AllStudentHealthTraceFragment_ViewBinding implements Unbinder {
  private AllStudentHealthTraceFragment target;

  /**
   * findRequiredViewAsType fails, naming the quoted field, when an id is absent or its view has
   * another type, so the layout must hold every one of these views.
   */
  public AllStudentHealthTraceFragment_ViewBinding(AllStudentHealthTraceFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowViewLayout.class);
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.tv_7_day = Utils.findRequiredViewAsType(source, R.id.tv_7_day, "field 'tv_7_day'", TextView.class);
    target.tv_30_day = Utils.findRequiredViewAsType(source, R.id.tv_30_day, "field 'tv_30_day'", TextView.class);
    target.tv_select_start_day = Utils.findRequiredViewAsType(source, R.id.tv_select_start_day, "field 'tv_select_start_day'", TextView.class);
    target.tv_select_end_day = Utils.findRequiredViewAsType(source, R.id.tv_select_end_day, "field 'tv_select_end_day'", TextView.class);
    target.multi_health_status_chart = Utils.findRequiredViewAsType(source, R.id.multi_health_status_chart, "field 'multi_health_status_chart'", MultiHealthStatusChart.class);
    target.indicator_container = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicator_container'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing makes any repeat call hit the
    // null check and throw instead of clearing twice.
    AllStudentHealthTraceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, so the fragment stops referencing
    // these views.
    target.refreshLayout = null;
    target.flow_layout = null;
    target.al_main = null;
    target.parent = null;
    target.gridview = null;
    target.tv_7_day = null;
    target.tv_30_day = null;
    target.tv_select_start_day = null;
    target.tv_select_end_day = null;
    target.multi_health_status_chart = null;
    target.indicator_container = null;
    target.viewpager = null;
  }
}
