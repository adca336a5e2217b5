/*
 * Binds DialogAppRateFragment's title, grid and close button into its fields and nulls them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogAppRateFragment_ViewBinding implements Unbinder {
  private DialogAppRateFragment target;

  public DialogAppRateFragment_ViewBinding(DialogAppRateFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type; for
    // example, grid_student must be a MyGridView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.grid_student = Utils.findRequiredViewAsType(source, R.id.grid_student, "field 'grid_student'", MyGridView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAppRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.grid_student = null;
    target.tv_close = null;
  }
}
