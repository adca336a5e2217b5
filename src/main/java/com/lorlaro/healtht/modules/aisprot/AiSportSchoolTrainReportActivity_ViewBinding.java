/*
 * Connects the activity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each view by id under a source view and assigns it to the matching field.
 * unbind sets the same fields back to null. Both lists of fields must stay in step with the
 * @BindView fields of the activity, or a field is left unbound or left holding a view.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalSportBarChart;

public class AiSportSchoolTrainReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null once unbind has run, which is how a second unbind is
   * detected.
   */
  private AiSportSchoolTrainReportActivity target;

  public AiSportSchoolTrainReportActivity_ViewBinding(
      AiSportSchoolTrainReportActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AiSportSchoolTrainReportActivity_ViewBinding(AiSportSchoolTrainReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is not found or the view has
    // another type, so a layout missing any of these ids fails at binding time rather than later.
    target.sv_data = Utils.findRequiredViewAsType(source, R.id.sv_data, "field 'sv_data'", NestedScrollView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_wenhao_tip = Utils.findRequiredViewAsType(source, R.id.iv_wenhao_tip, "field 'iv_wenhao_tip'", ImageView.class);
    target.tv_complete_rate = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate, "field 'tv_complete_rate'", TextView.class);
    target.tv_reach_rate = Utils.findRequiredViewAsType(source, R.id.tv_reach_rate, "field 'tv_reach_rate'", TextView.class);
    target.tv_done_student_num = Utils.findRequiredViewAsType(source, R.id.tv_done_student_num, "field 'tv_done_student_num'", TextView.class);
    target.tv_undo_student_num = Utils.findRequiredViewAsType(source, R.id.tv_undo_student_num, "field 'tv_undo_student_num'", TextView.class);
    target.v_bar_chart = Utils.findRequiredViewAsType(source, R.id.v_bar_chart, "field 'v_bar_chart'", PhyscialVerticalSportBarChart.class);
    target.rv_grade_room = Utils.findRequiredViewAsType(source, R.id.rv_grade_room, "field 'rv_grade_room'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are.
    AiSportSchoolTrainReportActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields fails with a NullPointerException instead of touching
    // views from the unbound layout.
    target.sv_data = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.tv_error = null;
    target.tv_refresh = null;
    target.tv_task_name = null;
    target.tv_date = null;
    target.iv_wenhao_tip = null;
    target.tv_complete_rate = null;
    target.tv_reach_rate = null;
    target.tv_done_student_num = null;
    target.tv_undo_student_num = null;
    target.v_bar_chart = null;
    target.rv_grade_room = null;
  }
}
