/*
 * Fills the detail activity's five header text fields and its list view from views found by id,
 * and clears all six fields on unbind.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class StudentWenjuanHomeDetailActivity_ViewBinding implements Unbinder {
  private StudentWenjuanHomeDetailActivity target;

  /**
   * The one-argument form searches the window's decor view, so it needs setContentView to have run
   * first.
   */
  public StudentWenjuanHomeDetailActivity_ViewBinding(StudentWenjuanHomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentWenjuanHomeDetailActivity_ViewBinding(StudentWenjuanHomeDetailActivity target,
                                                      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view is not
    // of the requested class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_study_year = Utils.findRequiredViewAsType(source, R.id.tv_study_year, "field 'tv_study_year'", TextView.class);
    target.tv_student_no = Utils.findRequiredViewAsType(source, R.id.tv_student_no, "field 'tv_student_no'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentWenjuanHomeDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them later would
    // fail.
    target.tv_name = null;
    target.tv_grade = null;
    target.tv_study_year = null;
    target.tv_student_no = null;
    target.tv_room = null;
    target.rv_list = null;
  }
}
