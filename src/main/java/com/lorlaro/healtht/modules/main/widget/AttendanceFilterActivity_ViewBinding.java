/*
 * ButterKnife binding that looks up the class spinner and the recycler view by id, assigns them to
 * the activity's fields, and nulls them on unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class AttendanceFilterActivity_ViewBinding implements Unbinder {
  private AttendanceFilterActivity target;

  public AttendanceFilterActivity_ViewBinding(AttendanceFilterActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceFilterActivity_ViewBinding(AttendanceFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.sp_attendance_filter_class = Utils.findRequiredViewAsType(source, R.id.sp_attendance_filter_class, "field 'sp_attendance_filter_class'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceFilterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_attendance_filter_class = null;
    target.recyclerView = null;
  }
}
