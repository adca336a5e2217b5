/*
 * Fills the activity's view fields by looking up each id under a root view and casting it to the
 * field's type, and clears them again in unbind. Creating the binding with only the activity uses
 * its window's decor view as the root. Unbinding nulls every field and releases the target, so a
 * second call throws.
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

public class AiSportStudentTrainReportPopActivity_ViewBinding implements Unbinder {
  private AiSportStudentTrainReportPopActivity target;

  public AiSportStudentTrainReportPopActivity_ViewBinding(
      AiSportStudentTrainReportPopActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AiSportStudentTrainReportPopActivity_ViewBinding(
      AiSportStudentTrainReportPopActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under the root or the view has a different type; the string
    // names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_submit_date = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tv_submit_date'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_avg_complete = Utils.findRequiredViewAsType(source, R.id.tv_avg_complete, "field 'tv_avg_complete'", TextView.class);
  }

  @Override
  public void unbind() {
    AiSportStudentTrainReportPopActivity target = this.target;
    // The target is set to null on the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.recyclerView = null;
    target.fl_bg = null;
    target.rl_pop = null;
    target.tv_stu_name = null;
    target.tv_task_name = null;
    target.tv_submit_date = null;
    target.tv_type = null;
    target.tv_avg_complete = null;
  }
}
