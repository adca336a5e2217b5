/*
 * Binds StudentBindDetailFragment's four annotated fields to views found under the given root:
 * parent as a plain View and the rest cast to their declared types. The required-view lookups fail
 * at once if an id is missing or has the wrong type. unbind nulls the same fields and can be
 * called only once.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.widget.CircleView;

public class StudentBindDetailFragment_ViewBinding implements Unbinder {
  private StudentBindDetailFragment target;

  public StudentBindDetailFragment_ViewBinding(StudentBindDetailFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.tv_total_bind = Utils.findRequiredViewAsType(source, R.id.tv_total_bind, "field 'tv_total_bind'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleView.class);
  }

  @Override
  public void unbind() {
    StudentBindDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tv_total_bind = null;
    target.recyclerView = null;
    target.circleView = null;
  }
}
