/*
 * Connects the fragment's three view fields to the inflated layout and clears them again. The
 * constructor looks up each required view by id in the source view and assigns it with its type.
 * unbind nulls those fields and drops the target reference, so a second call throws.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthRoomDoingFragment_ViewBinding implements Unbinder {
  private HealthRoomDoingFragment target;

  public HealthRoomDoingFragment_ViewBinding(HealthRoomDoingFragment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthRoomDoingFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
