/*
 * Binds nine views from an inflated layout into a PhyscialExponentFragment's fields and later
 * clears them. The constructor looks up each view by resource id, checks it against the field's
 * type and writes it straight into the fragment. unbind nulls the same fields and drops the
 * fragment reference, so it works once per binding and throws on a second call.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;

public class PhyscialExponentFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks this binding as already cleared.
   */
  private PhyscialExponentFragment target;

  public PhyscialExponentFragment_ViewBinding(PhyscialExponentFragment target, View source) {
    this.target = target;

    // If the id is missing from source or the view has another class, findRequiredViewAsType
    // throws, and the quoted text names the field in that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    // The field scrollView is bound to the id myscrollview, so renaming either side means changing
    // this line.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", ScrollView.class);
    target.py_circle = Utils.findRequiredViewAsType(source, R.id.py_circle, "field 'py_circle'", PhyscialCircleView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MyRecycleView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_change_view = Utils.findRequiredViewAsType(source, R.id.tv_change_view, "field 'tv_change_view'", TextView.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhyscialExponentFragment target = this.target;
    // A second unbind fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must cover the same nine fields the constructor filled, so the fragment
    // keeps no view references after unbinding.
    target.refresh_layout = null;
    target.scrollView = null;
    target.py_circle = null;
    target.listview = null;
    target.recyclerview = null;
    target.ll_no_data = null;
    target.ll_all = null;
    target.tv_change_view = null;
    target.fl_parent = null;
  }
}
