/*
 * Connects each view field of HealthExponentAllFragment to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor finds every view by id inside source and
 * assigns it to the matching fragment field, casting it to the field's type. unbind sets all the
 * same fields back to null and can run only once per binding. The fields therefore hold usable
 * views only between construction and unbind.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.physicaltest.widget.BoyAndGirlScaleView;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthAndPhyChart;

public class HealthExponentAllFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; it is set to null on unbind so that a second
   * call can be detected.
   */
  private HealthExponentAllFragment target;

  public HealthExponentAllFragment_ViewBinding(HealthExponentAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", ScrollView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridview'", MyGridView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // line_all is a plain View field, so it is looked up without a type cast.
    target.line_all = Utils.findRequiredView(source, R.id.line_all, "field 'line_all'");
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_fen1 = Utils.findRequiredViewAsType(source, R.id.tv_fen1, "field 'tv_fen1'", TextView.class);
    target.tv_tizhi_score = Utils.findRequiredViewAsType(source, R.id.tv_tizhi_score, "field 'tv_tizhi_score'", TextView.class);
    target.tv_fen2 = Utils.findRequiredViewAsType(source, R.id.tv_fen2, "field 'tv_fen2'", TextView.class);
    target.tv_jinshi_score = Utils.findRequiredViewAsType(source, R.id.tv_jinshi_score, "field 'tv_jinshi_score'", TextView.class);
    target.tv_fen3 = Utils.findRequiredViewAsType(source, R.id.tv_fen3, "field 'tv_fen3'", TextView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tv_boy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    target.tv_girl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    target.h_p_chart = Utils.findRequiredViewAsType(source, R.id.h_p_chart, "field 'h_p_chart'", HealthAndPhyChart.class);
    target.b_g_view = Utils.findRequiredViewAsType(source, R.id.b_g_view, "field 'b_g_view'", BoyAndGirlScaleView.class);
    target.h_recycle = Utils.findRequiredViewAsType(source, R.id.h_recycle, "field 'h_recycle'", RecyclerView.class);
    target.list_phy = Utils.findRequiredViewAsType(source, R.id.list_phy, "field 'list_phy'", MyListView.class);
    target.list_health = Utils.findRequiredViewAsType(source, R.id.list_health, "field 'list_health'", MyListView.class);
    target.ll_sport_rate = Utils.findRequiredViewAsType(source, R.id.ll_sport_rate, "field 'll_sport_rate'", LinearLayout.class);
    target.ll_health_rate = Utils.findRequiredViewAsType(source, R.id.ll_health_rate, "field 'll_health_rate'", LinearLayout.class);
    target.ll_sport_rank = Utils.findRequiredViewAsType(source, R.id.ll_sport_rank, "field 'll_sport_rank'", LinearLayout.class);
    target.ll_health_rank = Utils.findRequiredViewAsType(source, R.id.ll_health_rank, "field 'll_health_rank'", LinearLayout.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthExponentAllFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment even if a later step fails.
    this.target = null;

    // After these assignments, fragment code that runs later must null-check views, as the scroll
    // listener and onDestroyView do with refresh_layout and scrollView.
    target.refresh_layout = null;
    target.scrollView = null;
    target.gridview = null;
    target.ll_nodata = null;
    target.ll_all = null;
    target.line_all = null;
    target.tv_score = null;
    target.tv_fen1 = null;
    target.tv_tizhi_score = null;
    target.tv_fen2 = null;
    target.tv_jinshi_score = null;
    target.tv_fen3 = null;
    target.tv_totle = null;
    target.tv_boy = null;
    target.tv_girl = null;
    target.h_p_chart = null;
    target.b_g_view = null;
    target.h_recycle = null;
    target.list_phy = null;
    target.list_health = null;
    target.ll_sport_rate = null;
    target.ll_health_rate = null;
    target.ll_sport_rank = null;
    target.ll_health_rank = null;
    target.ll_tip = null;
    target.tv_tip = null;
  }
}
