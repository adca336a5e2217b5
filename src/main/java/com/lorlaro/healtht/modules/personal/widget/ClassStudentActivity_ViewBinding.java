/*
 * Binds the list and the class-name TextView of ClassStudentActivity to its fields, and nulls them
 * on unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class ClassStudentActivity_ViewBinding implements Unbinder {
  private ClassStudentActivity target;

  public ClassStudentActivity_ViewBinding(ClassStudentActivity target) {
    // The decor view is the search root, so the layout must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ClassStudentActivity_ViewBinding(ClassStudentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassStudentActivity target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_class_name = null;
  }
}
