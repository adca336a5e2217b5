/*
 * Connects HealthCourseDoneDetailActivity's @BindView fields to views found under a source view,
 * using ButterKnife's Unbinder contract. Each of the nine ids is looked up as a required view of
 * the field's declared type, and a missing or mistyped view throws at binding time. unbind nulls
 * the same nine fields and is allowed once.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;

public class HealthCourseDoneDetailActivity_ViewBinding implements Unbinder {
  private HealthCourseDoneDetailActivity target;

  /**
   * The one-argument form searches from the decor view, so it only finds these ids once the layout
   * from initContentView has been set.
   */
  public HealthCourseDoneDetailActivity_ViewBinding(HealthCourseDoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthCourseDoneDetailActivity_ViewBinding(HealthCourseDoneDetailActivity target,
      View source) {
    this.target = target;

    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", ScrollView.class);
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    // Here the id (search) and the field name (mSearchView) differ. The quoted text names the
    // field for the error message.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyListView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCourseDoneDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before it clears the activity's view
    // fields.
    this.target = null;

    target.rel_tool_bar = null;
    target.refresh_layout = null;
    target.myscrollview = null;
    target.piechart = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.tv_complete = null;
    target.tv_time = null;
    target.tv_remind = null;
  }
}
