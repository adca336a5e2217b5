/*
 * Connects each view-bound field of HomeworkPandectFragment to the view with its id when the
 * layout is bound, and sets every one of those fields back to null on unbind. Each field is bound
 * in the same two steps. The view is first looked up by id as required, then cast to the field's
 * declared type. A missing id or a view of the wrong type therefore fails during bind, not later
 * when the fragment touches the field.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

/**
 * T is the fragment type or a subclass, and the fields are assigned directly on target, so they
 * cannot be private.
 */
public class HomeworkPandectFragment$$ViewBinder<T extends com.lorlaro.healtht.modules.main.fragment.HomeworkPandectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch variable for each lookup before its cast.
    View view;
    // The quoted description names the field in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    // The id myscrollview fills the field scrollView; the id and the field have different names,
    // so a rename has to change both.
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_homework_layout_classname, "field 'tv_homework_layout_classname'");
    target.tv_homework_layout_classname = finder.castView(view, R.id.tv_homework_layout_classname, "field 'tv_homework_layout_classname'");
    // Likewise, the id piechart is bound to the field mPieChart.
    view = finder.findRequiredView(source, R.id.piechart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.piechart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_point_state, "field 'tv_homework_pandect_point_state'");
    target.tv_homework_pandect_point_state = finder.castView(view, R.id.tv_homework_pandect_point_state, "field 'tv_homework_pandect_point_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_finish_state, "field 'tv_homework_pandect_finish_state'");
    target.tv_homework_pandect_finish_state = finder.castView(view, R.id.tv_homework_pandect_finish_state, "field 'tv_homework_pandect_finish_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_work_state, "field 'tv_homework_pandect_work_state'");
    target.tv_homework_pandect_work_state = finder.castView(view, R.id.tv_homework_pandect_work_state, "field 'tv_homework_pandect_work_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_end_date, "field 'tv_homework_pandect_end_date'");
    target.tv_homework_pandect_end_date = finder.castView(view, R.id.tv_homework_pandect_end_date, "field 'tv_homework_pandect_end_date'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_over, "field 'tv_homework_pandect_over'");
    target.tv_homework_pandect_over = finder.castView(view, R.id.tv_homework_pandect_over, "field 'tv_homework_pandect_over'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_ontime, "field 'tv_homework_pandect_ontime'");
    target.tv_homework_pandect_ontime = finder.castView(view, R.id.tv_homework_pandect_ontime, "field 'tv_homework_pandect_ontime'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_pass, "field 'tv_homework_pandect_pass'");
    target.tv_homework_pandect_pass = finder.castView(view, R.id.tv_homework_pandect_pass, "field 'tv_homework_pandect_pass'");
    // The pass-rate text view, which the fragment fills with the rate followed by a percent sign.
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_pass_percent, "field 'tv_homework_pandect_pass_percent'");
    target.tv_homework_pandect_pass_percent = finder.castView(view, R.id.tv_homework_pandect_pass_percent, "field 'tv_homework_pandect_pass_percent'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_total, "field 'tv_homework_pandect_total'");
    target.tv_homework_pandect_total = finder.castView(view, R.id.tv_homework_pandect_total, "field 'tv_homework_pandect_total'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_aver, "field 'tv_homework_pandect_aver'");
    target.tv_homework_pandect_aver = finder.castView(view, R.id.tv_homework_pandect_aver, "field 'tv_homework_pandect_aver'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_top, "field 'tv_homework_pandect_top'");
    target.tv_homework_pandect_top = finder.castView(view, R.id.tv_homework_pandect_top, "field 'tv_homework_pandect_top'");
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_down, "field 'tv_homework_pandect_down'");
    target.tv_homework_pandect_down = finder.castView(view, R.id.tv_homework_pandect_down, "field 'tv_homework_pandect_down'");
    // The last lookup is the analysis button, whose click handler the fragment sets in initEvent.
    view = finder.findRequiredView(source, R.id.tv_homework_pandect_check, "field 'tv_homework_pandect_check'");
    target.tv_homework_pandect_check = finder.castView(view, R.id.tv_homework_pandect_check, "field 'tv_homework_pandect_check'");
  }

  /**
   * Clears all seventeen fields bound above, so after unbind any use of them in the fragment meets
   * null; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollView = null;
    target.tv_homework_layout_classname = null;
    target.mPieChart = null;
    target.tv_homework_pandect_point_state = null;
    target.tv_homework_pandect_finish_state = null;
    target.tv_homework_pandect_work_state = null;
    target.tv_homework_pandect_end_date = null;
    target.tv_homework_pandect_over = null;
    target.tv_homework_pandect_ontime = null;
    target.tv_homework_pandect_pass = null;
    target.tv_homework_pandect_pass_percent = null;
    target.tv_homework_pandect_total = null;
    target.tv_homework_pandect_aver = null;
    target.tv_homework_pandect_top = null;
    target.tv_homework_pandect_down = null;
    target.tv_homework_pandect_check = null;
  }
}
