/*
 * Binds the activity's annotated view fields to views found by id, and clears those fields again.
 * The constructor looks up each view in the given root, or in the window's decor view when no root
 * is given, and assigns it to the matching field. unbind then sets those fields to null and
 * detaches from the activity, so the activity stops holding its views.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.health.weight.HealthTraceMulitBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;

public class AiSportSchoolStandardReportActivity_ViewBinding implements Unbinder {
  private AiSportSchoolStandardReportActivity target;

  /**
   * The one-argument form searches the window's decor view, so setContentView must already have
   * run or the lookups fail.
   */
  public AiSportSchoolStandardReportActivity_ViewBinding(AiSportSchoolStandardReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiSportSchoolStandardReportActivity_ViewBinding(AiSportSchoolStandardReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and the quoted
    // string names the field in that error.
    target.sv_data = Utils.findRequiredViewAsType(source, R.id.sv_data, "field 'sv_data'", NestedScrollView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.study_year = Utils.findRequiredViewAsType(source, R.id.study_year, "field 'study_year'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_male_total_num = Utils.findRequiredViewAsType(source, R.id.tv_male_total_num, "field 'tv_male_total_num'", TextView.class);
    target.tv_female_total_num = Utils.findRequiredViewAsType(source, R.id.tv_female_total_num, "field 'tv_female_total_num'", TextView.class);
    target.py_circle = Utils.findRequiredViewAsType(source, R.id.py_circle, "field 'py_circle'", PhyscialCircleView.class);
    target.health_mulit_bar = Utils.findRequiredViewAsType(source, R.id.health_mulit_bar, "field 'health_mulit_bar'", HealthTraceMulitBarChart.class);
    target.tv_change_view = Utils.findRequiredViewAsType(source, R.id.tv_change_view, "field 'tv_change_view'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
    target.gridview_status = Utils.findRequiredViewAsType(source, R.id.gridview_status, "field 'gridview_status'", MyGridView.class);
  }

  /**
   * Can run only once per binding, because a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AiSportSchoolStandardReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail fast instead of nulling the
    // fields twice.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so any later code
    // that reads them gets null.
    target.sv_data = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.tv_error = null;
    target.tv_refresh = null;
    target.tv_task_name = null;
    target.study_year = null;
    target.tv_date = null;
    target.tv_total_num = null;
    target.tv_male_total_num = null;
    target.tv_female_total_num = null;
    target.py_circle = null;
    target.health_mulit_bar = null;
    target.tv_change_view = null;
    target.listview = null;
    target.recyclerview = null;
    target.fl_parent = null;
    target.gridview_status = null;
  }
}
