/*
 * Binds the advise fragment's recyclerview field to the view with id recyclerview inside the given
 * root view, and nulls it on unbind. The target reference is dropped first, so a second unbind
 * call throws instead of running again.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthExaminationAdviseFragment_ViewBinding implements Unbinder {
  private HealthExaminationAdviseFragment target;

  @UiThread
  public HealthExaminationAdviseFragment_ViewBinding(HealthExaminationAdviseFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an EasyRecyclerView, so the field
    // is non-null once construction returns.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthExaminationAdviseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
