/*
 * Binds the close icon and the recycler view of DialogHealthStudentFragment by id from the
 * inflated root. Utils.findRequiredViewAsType fails if either is missing or has the wrong type.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class DialogHealthStudentFragment_ViewBinding implements Unbinder {
  private DialogHealthStudentFragment target;

  public DialogHealthStudentFragment_ViewBinding(DialogHealthStudentFragment target,
      View source) {
    this.target = target;

    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogHealthStudentFragment target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_close = null;
    target.recyclerView = null;
  }
}
