/*
 * Finds six views in the given root by id and assigns each to the fragment field of the same
 * purpose, the ScrollView coming from id myscrollview. Utils.findRequiredViewAsType throws if a
 * view is missing or of the wrong type, so the layout must hold all six. unbind clears the target
 * reference before nulling the fields.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;

public class PhyscialRecordAllFragment_ViewBinding implements Unbinder {
  private PhyscialRecordAllFragment target;

  public PhyscialRecordAllFragment_ViewBinding(PhyscialRecordAllFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", ScrollView.class);
    target.py_circle = Utils.findRequiredViewAsType(source, R.id.py_circle, "field 'py_circle'", PhyscialCircleView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhyscialRecordAllFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's scroll listener finds refresh_layout null and skips its update.
    target.refresh_layout = null;
    target.scrollView = null;
    target.py_circle = null;
    target.listview = null;
    target.ll_no_data = null;
    target.ll_all = null;
  }
}
