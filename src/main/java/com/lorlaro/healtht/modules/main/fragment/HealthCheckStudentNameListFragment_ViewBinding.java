/*
 * Binds HealthCheckStudentNameListFragment's EasyRecyclerView and project-count TextView by id
 * from the root view, and sets both back to null on unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthCheckStudentNameListFragment_ViewBinding implements Unbinder {
  private HealthCheckStudentNameListFragment target;

  public HealthCheckStudentNameListFragment_ViewBinding(HealthCheckStudentNameListFragment target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes findRequiredViewAsType throw with the quoted field
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_project_num = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tv_project_num'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCheckStudentNameListFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_project_num = null;
  }
}
