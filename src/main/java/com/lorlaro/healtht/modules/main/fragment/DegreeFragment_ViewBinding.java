/*
 * Looks up the circle view and list view of DegreeFragment in its root view and assigns them to
 * the fragment's fields, then nulls them on unbind. DegreeFragment.initView uses both fields
 * without null checks.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.main.widget.BMICircleView;

public class DegreeFragment_ViewBinding implements Unbinder {
  private DegreeFragment target;

  public DegreeFragment_ViewBinding(DegreeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.bmi_circle_view = Utils.findRequiredViewAsType(source, R.id.bmi_circle_view, "field 'bmi_circle_view'", BMICircleView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  public void unbind() {
    DegreeFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmi_circle_view = null;
    target.listview = null;
  }
}
