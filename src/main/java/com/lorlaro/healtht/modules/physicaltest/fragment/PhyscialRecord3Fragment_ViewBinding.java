/*
 * Finds the view with id recyclerview in the given root and stores it in the fragment's
 * recyclerview field; Utils.findRequiredViewAsType throws if it is missing or not an
 * EasyRecyclerView. unbind clears the target and then the field.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class PhyscialRecord3Fragment_ViewBinding implements Unbinder {
  private PhyscialRecord3Fragment target;

  public PhyscialRecord3Fragment_ViewBinding(PhyscialRecord3Fragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhyscialRecord3Fragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
