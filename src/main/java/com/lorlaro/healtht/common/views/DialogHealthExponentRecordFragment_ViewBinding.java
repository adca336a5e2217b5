/*
 * Looks up image_close and recyclerView in the dialog's root view and assigns them to
 * DialogHealthExponentRecordFragment's fields. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time. No listeners are attached here, because the
 * fragment's initEvent wires them.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class DialogHealthExponentRecordFragment_ViewBinding implements Unbinder {
  private DialogHealthExponentRecordFragment target;

  public DialogHealthExponentRecordFragment_ViewBinding(
      DialogHealthExponentRecordFragment target, View source) {
    this.target = target;

    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogHealthExponentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_close = null;
    target.recyclerView = null;
  }
}
