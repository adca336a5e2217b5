/*
 * Looks up the fragment's root view and its list view in the inflated layout and assigns them to
 * its fields. unbind nulls both fields and throws if it is called twice.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class WarningLevelFragment_ViewBinding implements Unbinder {
  private WarningLevelFragment target;

  public WarningLevelFragment_ViewBinding(WarningLevelFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    // The field named recyclerView is bound as a ListView, so the layout's view must be a ListView
    // or this lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ListView.class);
  }

  @Override
  public void unbind() {
    WarningLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recyclerView = null;
  }
}
