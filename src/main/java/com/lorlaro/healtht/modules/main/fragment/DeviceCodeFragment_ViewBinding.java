/*
 * Binds DeviceCodeFragment's four view fields to views found by id under the given root view, and
 * sets them back to null on unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeviceCodeFragment_ViewBinding implements Unbinder {
  private DeviceCodeFragment target;

  public DeviceCodeFragment_ViewBinding(DeviceCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type, so the layout must contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv0'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceCodeFragment target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.iv0 = null;
  }
}
