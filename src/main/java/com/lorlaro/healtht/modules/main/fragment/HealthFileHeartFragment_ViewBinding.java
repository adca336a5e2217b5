/*
 * Binds 24 view fields of HealthFileHeartFragment to views looked up by id in an inflated layout,
 * and sets the same 24 fields back to null when unbind is called. Because the fields are assigned
 * directly, they must be non-private in the fragment and keep exactly the names used here.
 * Renaming a field in the fragment means editing both the constructor and unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolThreeHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.HeartFileDoubleHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.SchoolHealthFileCircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthFileHeartFragment_ViewBinding implements Unbinder {
  private HealthFileHeartFragment target;

  /**
   * Looks up the views in the order listed through Utils.findRequiredViewAsType. The first missing
   * or wrongly typed view throws, and any fields after it stay unassigned. target is stored first
   * so that unbind can later reach the same fragment.
   */
  public HealthFileHeartFragment_ViewBinding(HealthFileHeartFragment target, View source) {
    this.target = target;

    // The same id name file_circle_view resolves to a SchoolHealthFileCircleView here. Each
    // binding searches only its own source view, so this does not clash with the comprehensive
    // fragment's HealthFileCircleView.
    target.fileCircleView = Utils.findRequiredViewAsType(source, R.id.file_circle_view, "field 'fileCircleView'", SchoolHealthFileCircleView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.baseRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recycler_view, "field 'baseRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The horizontal, double and three-bar charts are three different widget types. Each lookup's
    // class argument must match the type declared on the fragment field.
    target.comprehensiveBarChart = Utils.findRequiredViewAsType(source, R.id.comprehensive_bar_chart, "field 'comprehensiveBarChart'", HealthSchoolHorizontalBarChart.class);
    target.valueRecyclerView = Utils.findRequiredViewAsType(source, R.id.value_recycler_view, "field 'valueRecyclerView'", RecyclerView.class);
    target.doubleBarChart = Utils.findRequiredViewAsType(source, R.id.double_bar_chart, "field 'doubleBarChart'", HeartFileDoubleHorizontalBarChart.class);
    target.analysisRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_recycler_view, "field 'analysisRecyclerView'", RecyclerView.class);
    target.llRightGrade = Utils.findRequiredViewAsType(source, R.id.ll_right_grade, "field 'llRightGrade'", LinearLayout.class);
    // Field names with underscores, such as ll_comprehensive_bottom and three_bar_chart, must stay
    // exactly as they are, because they are assigned by name.
    target.ll_comprehensive_bottom = Utils.findRequiredViewAsType(source, R.id.ll_comprehensive_bottom, "field 'll_comprehensive_bottom'", LinearLayout.class);
    target.heartRecyclerView = Utils.findRequiredViewAsType(source, R.id.heart_recycler_view, "field 'heartRecyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llThreeLab = Utils.findRequiredViewAsType(source, R.id.ll_three_lab, "field 'llThreeLab'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.three_bar_chart = Utils.findRequiredViewAsType(source, R.id.three_bar_chart, "field 'three_bar_chart'", HealthSchoolThreeHorizontalBarChart.class);
    // The grade and analysis views come in pairs, each an ImageView next to a LinearLayout. A
    // layout change that drops any one of the four ids breaks the whole binding.
    target.gradeArrowCorrect = Utils.findRequiredViewAsType(source, R.id.grade_arrow_correct, "field 'gradeArrowCorrect'", ImageView.class);
    target.llGradeCorrect = Utils.findRequiredViewAsType(source, R.id.ll_grade_correct, "field 'llGradeCorrect'", LinearLayout.class);
    target.gradeArrowError = Utils.findRequiredViewAsType(source, R.id.grade_arrow_error, "field 'gradeArrowError'", ImageView.class);
    target.llGradeError = Utils.findRequiredViewAsType(source, R.id.ll_grade_error, "field 'llGradeError'", LinearLayout.class);
    target.ivAnalysisCorrect = Utils.findRequiredViewAsType(source, R.id.iv_analysis_correct, "field 'ivAnalysisCorrect'", ImageView.class);
    target.llAnalysisCorrect = Utils.findRequiredViewAsType(source, R.id.ll_analysis_correct, "field 'llAnalysisCorrect'", LinearLayout.class);
    target.ivAnalysisError = Utils.findRequiredViewAsType(source, R.id.iv_analysis_error, "field 'ivAnalysisError'", ImageView.class);
    target.llAnalysisError = Utils.findRequiredViewAsType(source, R.id.ll_analysis_error, "field 'llAnalysisError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated unbind throws
    // IllegalStateException instead of clearing the fields twice.
    HealthFileHeartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added to the constructor needs
    // a matching line in this list.
    target.fileCircleView = null;
    target.nestedScrollView = null;
    target.baseRecyclerView = null;
    target.refreshLayout = null;
    target.comprehensiveBarChart = null;
    target.valueRecyclerView = null;
    target.doubleBarChart = null;
    target.analysisRecyclerView = null;
    target.llRightGrade = null;
    target.ll_comprehensive_bottom = null;
    target.heartRecyclerView = null;
    target.tvType = null;
    target.llType = null;
    target.llThreeLab = null;
    target.recyclerView = null;
    target.three_bar_chart = null;
    target.gradeArrowCorrect = null;
    target.llGradeCorrect = null;
    target.gradeArrowError = null;
    target.llGradeError = null;
    target.ivAnalysisCorrect = null;
    target.llAnalysisCorrect = null;
    target.ivAnalysisError = null;
    target.llAnalysisError = null;
  }
}
