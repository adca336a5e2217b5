/*
 * Connects HealthRoomNotStartFragment's three bound fields to views found by id under source and
 * nulls them again in unbind. Each lookup is required and type-checked, so a layout missing one of
 * these ids fails when the binding is built. unbind may run once, and a second call throws.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthRoomNotStartFragment_ViewBinding implements Unbinder {
  private HealthRoomNotStartFragment target;

  public HealthRoomNotStartFragment_ViewBinding(HealthRoomNotStartFragment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthRoomNotStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the throw above.
    this.target = null;

    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
