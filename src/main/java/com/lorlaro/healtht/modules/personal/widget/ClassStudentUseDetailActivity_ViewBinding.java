/*
 * Butter Knife binding that looks up each required view by id and assigns it to the matching field
 * of ClassStudentUseDetailActivity. unbind clears those fields and the stored target.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class ClassStudentUseDetailActivity_ViewBinding implements Unbinder {
  private ClassStudentUseDetailActivity target;

  /**
   * Looks up the views from the window's decor view, so the content view must already be set when
   * this is constructed.
   */
  public ClassStudentUseDetailActivity_ViewBinding(ClassStudentUseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, and the
   * message names the field.
   */
  public ClassStudentUseDetailActivity_ViewBinding(ClassStudentUseDetailActivity target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ll_chose_start_time = Utils.findRequiredViewAsType(source, R.id.ll_chose_start_time, "field 'll_chose_start_time'", LinearLayout.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.ll_chose_end_time = Utils.findRequiredViewAsType(source, R.id.ll_chose_end_time, "field 'll_chose_end_time'", LinearLayout.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassStudentUseDetailActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.parent = null;
    target.toolbar_title = null;
    target.ll_chose_start_time = null;
    target.tv_start_date = null;
    target.ll_chose_end_time = null;
    target.tv_end_date = null;
    target.recyclerView = null;
  }
}
