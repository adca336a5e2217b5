/*
 * Connects the five @BindView fields of HealthFileComprehensiveFragment to views found in an
 * inflated layout and clears them again on unbind. The constructor uses
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view has the wrong type.
 * Fields bound before the failing one stay assigned.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthFileCircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthFileComprehensiveFragment_ViewBinding implements Unbinder {
  private HealthFileComprehensiveFragment target;

  public HealthFileComprehensiveFragment_ViewBinding(HealthFileComprehensiveFragment target,
      View source) {
    this.target = target;

    target.fileCircleView = Utils.findRequiredViewAsType(source, R.id.file_circle_view, "field 'fileCircleView'", HealthFileCircleView.class);
    target.llSimple = Utils.findRequiredViewAsType(source, R.id.ll_simple, "field 'llSimple'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler_view, "field 'topRecyclerView'", RecyclerView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recycler_view, "field 'bottomRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthFileComprehensiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileCircleView = null;
    target.llSimple = null;
    target.refreshLayout = null;
    target.topRecyclerView = null;
    target.bottomRecyclerView = null;
  }
}
