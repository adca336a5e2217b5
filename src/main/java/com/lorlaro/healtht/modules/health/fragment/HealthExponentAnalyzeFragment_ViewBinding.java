/*
 * Connects the nine annotated view fields of HealthExponentAnalyzeFragment to their views by
 * resource id when constructed, and sets them back to null in unbind.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;
import com.google.android.material.appbar.AppBarLayout;

public class HealthExponentAnalyzeFragment_ViewBinding implements Unbinder {
  private HealthExponentAnalyzeFragment target;

  /**
   * Each lookup uses Butter Knife's required-view helper, which fails with an exception naming the
   * field if the id is missing from source or the view is not of the given class.
   */
  public HealthExponentAnalyzeFragment_ViewBinding(HealthExponentAnalyzeFragment target,
      View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.py_circle = Utils.findRequiredViewAsType(source, R.id.py_circle, "field 'py_circle'", PhyscialCircleView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", CoordinatorLayout.class);
    target.tv_change_view = Utils.findRequiredViewAsType(source, R.id.tv_change_view, "field 'tv_change_view'", TextView.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HealthExponentAnalyzeFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that runs later must not
    // dereference them without a check.
    target.al_main = null;
    target.refresh_layout = null;
    target.py_circle = null;
    target.listview = null;
    target.recyclerview = null;
    target.ll_no_data = null;
    target.ll_all = null;
    target.tv_change_view = null;
    target.fl_parent = null;
  }
}
