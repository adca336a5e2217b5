/*
 * Wires a CreateItemAdapter.Holder to its row. The constructor finds the check image, the name
 * text and the root layout by id and stores them in the holder's fields, and unbind nulls them
 * again.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class CreateItemAdapter$Holder_ViewBinding implements Unbinder {
  private CreateItemAdapter.Holder target;

  public CreateItemAdapter$Holder_ViewBinding(CreateItemAdapter.Holder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateItemAdapter.Holder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.root = null;
  }
}
