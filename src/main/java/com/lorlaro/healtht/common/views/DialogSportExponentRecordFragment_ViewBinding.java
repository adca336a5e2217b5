/*
 * Connects a DialogSportExponentRecordFragment to its inflated layout by assigning image_close and
 * recyclerView from the source view, and clears both again on unbind. findRequiredViewAsType fails
 * when either view is missing or has the wrong type.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class DialogSportExponentRecordFragment_ViewBinding implements Unbinder {
  private DialogSportExponentRecordFragment target;

  public DialogSportExponentRecordFragment_ViewBinding(DialogSportExponentRecordFragment target,
      View source) {
    this.target = target;

    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogSportExponentRecordFragment target = this.target;
    // Unbinding is allowed only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_close = null;
    target.recyclerView = null;
  }
}
