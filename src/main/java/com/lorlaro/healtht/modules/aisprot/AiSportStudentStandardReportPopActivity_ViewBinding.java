/*
 * Assigns each view field of the report pop activity from its layout by id and clears those fields
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root view. Both assign every field through ButterKnife's
 * Utils.findRequiredViewAsType, which fails if an id is missing from the layout or the view has
 * another type. unbind may run only once: it clears the stored target first and throws on a second
 * call.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalBarChart;

public class AiSportStudentStandardReportPopActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; null after unbind.
   */
  private AiSportStudentStandardReportPopActivity target;

  public AiSportStudentStandardReportPopActivity_ViewBinding(
      AiSportStudentStandardReportPopActivity target) {
    // Uses the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AiSportStudentStandardReportPopActivity_ViewBinding(
      AiSportStudentStandardReportPopActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so the layout's view types must match the
    // fields in the activity.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_submit_date = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tv_submit_date'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_study_year = Utils.findRequiredViewAsType(source, R.id.tv_study_year, "field 'tv_study_year'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_school_rank = Utils.findRequiredViewAsType(source, R.id.tv_school_rank, "field 'tv_school_rank'", TextView.class);
    target.tv_room_rank = Utils.findRequiredViewAsType(source, R.id.tv_room_rank, "field 'tv_room_rank'", TextView.class);
    target.v_bar_chart = Utils.findRequiredViewAsType(source, R.id.v_bar_chart, "field 'v_bar_chart'", PhyscialVerticalBarChart.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.jianyi_listview = Utils.findRequiredViewAsType(source, R.id.jianyi_listview, "field 'jianyi_listview'", MyListView.class);
    target.tv_jianyi_tag = Utils.findRequiredViewAsType(source, R.id.tv_jianyi_tag, "field 'tv_jianyi_tag'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AiSportStudentStandardReportPopActivity target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound view field of the activity is null, so code that runs later
    // must not touch them.
    target.scrollView = null;
    target.fl_bg = null;
    target.rl_pop = null;
    target.tv_stu_name = null;
    target.tv_task_name = null;
    target.tv_submit_date = null;
    target.tv_type = null;
    target.tv_level = null;
    target.tv_study_year = null;
    target.tv_score = null;
    target.tv_school_rank = null;
    target.tv_room_rank = null;
    target.v_bar_chart = null;
    target.listview = null;
    target.jianyi_listview = null;
    target.tv_jianyi_tag = null;
    target.ll_no_data = null;
    target.ll_all = null;
  }
}
