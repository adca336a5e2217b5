/*
 * ButterKnife binding that sets FamilyArchivesFragment's recyclerView field from a given root view
 * and nulls it on unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class FamilyArchivesFragment_ViewBinding implements Unbinder {
  private FamilyArchivesFragment target;

  /**
   * Only a source-view constructor exists. The caller passes the inflated root, which must contain
   * R.id.recyclerView or the lookup throws.
   */
  public FamilyArchivesFragment_ViewBinding(FamilyArchivesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyArchivesFragment target = this.target;
    // unbind works once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
