/*
 * Binds the record screen's app bar and list view into the activity's fields by id, and sets both
 * fields back to null on unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class ChangeJkdRecordActivity_ViewBinding implements Unbinder {
  private ChangeJkdRecordActivity target;

  public ChangeJkdRecordActivity_ViewBinding(ChangeJkdRecordActivity target) {
    // The decor view of the activity's window serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeJkdRecordActivity_ViewBinding(ChangeJkdRecordActivity target, View source) {
    this.target = target;

    // Both views are required; a lookup fails with a message naming the field if an id is missing
    // or has a different type.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeJkdRecordActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
  }
}
