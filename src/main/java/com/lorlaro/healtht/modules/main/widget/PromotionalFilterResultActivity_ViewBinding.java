/*
 * Binds the recyclerView field of PromotionalFilterResultActivity to the layout view with that id,
 * and clears it again in unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class PromotionalFilterResultActivity_ViewBinding implements Unbinder {
  private PromotionalFilterResultActivity target;

  public PromotionalFilterResultActivity_ViewBinding(PromotionalFilterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionalFilterResultActivity_ViewBinding(PromotionalFilterResultActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not an EasyRecyclerView, and the exception message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionalFilterResultActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
