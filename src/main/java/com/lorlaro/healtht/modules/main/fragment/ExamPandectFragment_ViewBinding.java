/*
 * Attaches the ten views of ExamPandectFragment (the refresh layout, the pie chart and eight text
 * labels) by looking up each id under the fragment's root view, and detaches them again in unbind.
 * The lookups run in constructor order, and the first missing or mistyped view throws, which
 * leaves the later fields unset. After unbind the target reference is gone, so any further unbind
 * throws IllegalStateException and the fragment's view fields read as null.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;

public class ExamPandectFragment_ViewBinding implements Unbinder {
  private ExamPandectFragment target;

  public ExamPandectFragment_ViewBinding(ExamPandectFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    // The field name differs from the id here: mPieChart is bound to R.id.piechart, and the
    // message names the field, so a failure points to mPieChart.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mPieChart'", PieChart.class);
    target.tv_exam_pandect_pass_score = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_pass_score, "field 'tv_exam_pandect_pass_score'", TextView.class);
    target.tv_exam_pandect_total = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_total, "field 'tv_exam_pandect_total'", TextView.class);
    target.tv_exam_pandect_student = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_student, "field 'tv_exam_pandect_student'", TextView.class);
    target.tv_exam_pandect_pass = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_pass, "field 'tv_exam_pandect_pass'", TextView.class);
    target.tv_exam_pandect_pass_percent = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_pass_percent, "field 'tv_exam_pandect_pass_percent'", TextView.class);
    target.tv_exam_pandect_aver = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_aver, "field 'tv_exam_pandect_aver'", TextView.class);
    target.tv_exam_pandect_top = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_top, "field 'tv_exam_pandect_top'", TextView.class);
    target.tv_exam_pandect_down = Utils.findRequiredViewAsType(source, R.id.tv_exam_pandect_down, "field 'tv_exam_pandect_down'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamPandectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail instead of nulling the
    // fields again.
    this.target = null;

    target.refresh_layout = null;
    target.mPieChart = null;
    target.tv_exam_pandect_pass_score = null;
    target.tv_exam_pandect_total = null;
    target.tv_exam_pandect_student = null;
    target.tv_exam_pandect_pass = null;
    target.tv_exam_pandect_pass_percent = null;
    target.tv_exam_pandect_aver = null;
    target.tv_exam_pandect_top = null;
    target.tv_exam_pandect_down = null;
  }
}
