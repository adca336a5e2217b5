/*
 * Binds the fragment's recyclerView field to the view with id recyclerView when constructed, and
 * clears it on unbind, following the ButterKnife Unbinder contract; the field is assigned from
 * this class, so it must be visible within the package.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthClassPaimingFragment_ViewBinding implements Unbinder {
  private HealthClassPaimingFragment target;

  public HealthClassPaimingFragment_ViewBinding(HealthClassPaimingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EasyRecyclerView;
    // the string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthClassPaimingFragment target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
