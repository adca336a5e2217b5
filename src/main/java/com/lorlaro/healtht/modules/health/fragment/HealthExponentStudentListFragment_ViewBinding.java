/*
 * Connects the fragment's annotated view fields to views found by id under the given root, and
 * clears those fields again on unbind.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthExponentStudentListFragment_ViewBinding implements Unbinder {
  private HealthExponentStudentListFragment target;

  public HealthExponentStudentListFragment_ViewBinding(HealthExponentStudentListFragment target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error raised when it is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ll_paixu = Utils.findRequiredViewAsType(source, R.id.ll_paixu, "field 'll_paixu'", LinearLayout.class);
    target.image_up = Utils.findRequiredViewAsType(source, R.id.image_up, "field 'image_up'", ImageView.class);
    target.image_down = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'image_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthExponentStudentListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null. The fields are then
    // nulled so the fragment no longer refers to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_paixu = null;
    target.image_up = null;
    target.image_down = null;
  }
}
