/*
 * Binds the dialog fragment's close button and student list from the inflated view by id, failing
 * with a message naming the field if either is missing. unbind clears both fields and throws if
 * called a second time, because the target reference is nulled on the first call.
 */
package com.lorlaro.healtht.modules.aisprot.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class DialogStandardReportStudentListFragment_ViewBinding implements Unbinder {
  private DialogStandardReportStudentListFragment target;

  public DialogStandardReportStudentListFragment_ViewBinding(
      DialogStandardReportStudentListFragment target, View source) {
    this.target = target;

    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogStandardReportStudentListFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_close = null;
    target.recyclerView = null;
  }
}
