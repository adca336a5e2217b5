/*
 * Finds the activity's EasyRecyclerView by the id recyclerView and assigns it to the activity's
 * field; unbind clears that field again. The one-argument constructor searches the window's decor
 * view, and the other takes any root view.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthRoomDisplayActivity_ViewBinding implements Unbinder {
  private HealthRoomDisplayActivity target;

  public HealthRoomDisplayActivity_ViewBinding(HealthRoomDisplayActivity target) {
    // Searches from the decor view, so this must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthRoomDisplayActivity_ViewBinding(HealthRoomDisplayActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view is not an
    // EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthRoomDisplayActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
