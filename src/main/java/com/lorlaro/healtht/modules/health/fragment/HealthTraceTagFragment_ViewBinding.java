/*
 * Connects the fragment's @BindView fields to views in its layout and releases them again later.
 * The constructor looks up each view by id and checks its type, failing if a required view is
 * missing. unbind nulls every bound field so the view tree is no longer referenced. The unbinder
 * keeps its target only until the first unbind.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.health.weight.HealthTraceCircleView;
import com.lorlaro.healtht.modules.health.weight.HealthTraceMulitBarChart;
import com.lorlaro.healtht.modules.main.widget.AbilityView;

public class HealthTraceTagFragment_ViewBinding implements Unbinder {
  private HealthTraceTagFragment target;

  /**
   * The source is the root view in which all seven ids are looked up.
   */
  public HealthTraceTagFragment_ViewBinding(HealthTraceTagFragment target, View source) {
    this.target = target;

    target.health_mulit_bar = Utils.findRequiredViewAsType(source, R.id.health_mulit_bar, "field 'health_mulit_bar'", HealthTraceMulitBarChart.class);
    target.gridview_status = Utils.findRequiredViewAsType(source, R.id.gridview_status, "field 'gridview_status'", MyGridView.class);
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", HealthTraceCircleView.class);
    target.leida = Utils.findRequiredViewAsType(source, R.id.leida, "field 'leida'", AbilityView.class);
    target.tv_7_day = Utils.findRequiredViewAsType(source, R.id.tv_7_day, "field 'tv_7_day'", TextView.class);
    target.tv_30_day = Utils.findRequiredViewAsType(source, R.id.tv_30_day, "field 'tv_30_day'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTraceTagFragment target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.health_mulit_bar = null;
    target.gridview_status = null;
    target.circle_view = null;
    target.leida = null;
    target.tv_7_day = null;
    target.tv_30_day = null;
    target.tv_year = null;
  }
}
