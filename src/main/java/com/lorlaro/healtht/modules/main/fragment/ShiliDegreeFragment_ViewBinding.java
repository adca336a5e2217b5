/*
 * Assigns ShiliDegreeFragment's two view fields from views found by id in source, and unbind sets
 * them back to null. findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.main.widget.BMICircleView;

public class ShiliDegreeFragment_ViewBinding implements Unbinder {
  private ShiliDegreeFragment target;

  public ShiliDegreeFragment_ViewBinding(ShiliDegreeFragment target, View source) {
    this.target = target;

    target.bmi_circle_view = Utils.findRequiredViewAsType(source, R.id.bmi_circle_view, "field 'bmi_circle_view'", BMICircleView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  public void unbind() {
    ShiliDegreeFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmi_circle_view = null;
    target.listview = null;
  }
}
