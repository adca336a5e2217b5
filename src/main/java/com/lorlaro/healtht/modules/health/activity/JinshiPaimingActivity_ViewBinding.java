/*
 * Binds the activity's recyclerView field to the view with id recyclerView under the source view
 * and sets it back to null on unbind. The single-argument constructor searches the window's decor
 * view.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class JinshiPaimingActivity_ViewBinding implements Unbinder {
  private JinshiPaimingActivity target;

  public JinshiPaimingActivity_ViewBinding(JinshiPaimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JinshiPaimingActivity_ViewBinding(JinshiPaimingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    JinshiPaimingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind call throw.
    this.target = null;

    target.recyclerView = null;
  }
}
