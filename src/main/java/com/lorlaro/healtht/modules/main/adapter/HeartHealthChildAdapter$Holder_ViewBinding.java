/*
 * Binds the ll_child LinearLayout of a HeartHealthChildAdapter.Holder from its item view when
 * constructed and clears that field again on unbind. If R.id.ll_child is missing,
 * findRequiredViewAsType fails.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HeartHealthChildAdapter$Holder_ViewBinding implements Unbinder {
  private HeartHealthChildAdapter.Holder target;

  public HeartHealthChildAdapter$Holder_ViewBinding(HeartHealthChildAdapter.Holder target,
      View source) {
    this.target = target;

    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartHealthChildAdapter.Holder target = this.target;
    // A second unbind call throws, because the first call nulls target before it clears the view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_child = null;
  }
}
