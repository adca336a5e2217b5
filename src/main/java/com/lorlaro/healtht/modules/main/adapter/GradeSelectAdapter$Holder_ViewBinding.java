/*
 * Connects a GradeSelectAdapter.Holder to its row view: the constructor looks up the check image
 * and the name text by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class GradeSelectAdapter$Holder_ViewBinding implements Unbinder {
  private GradeSelectAdapter.Holder target;

  public GradeSelectAdapter$Holder_ViewBinding(GradeSelectAdapter.Holder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GradeSelectAdapter.Holder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
  }
}
