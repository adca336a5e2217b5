/*
 * Binds the fragment's EasyRecyclerView from the inflated layout by id and clears it again on
 * unbind. A missing view, or one of the wrong class, makes the constructor throw.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class DayHealthTraceStudentListFragment_ViewBinding implements Unbinder {
  private DayHealthTraceStudentListFragment target;

  public DayHealthTraceStudentListFragment_ViewBinding(DayHealthTraceStudentListFragment target,
      View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DayHealthTraceStudentListFragment target = this.target;
    // The target is nulled after the first call, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
