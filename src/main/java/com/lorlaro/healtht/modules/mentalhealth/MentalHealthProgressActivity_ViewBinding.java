/*
 * Fills each view field of MentalHealthProgressActivity from a root view and clears them again.
 * The constructor looks up every id with findRequiredViewAsType, which fails when a view is
 * missing or of the wrong type, and assigns the view straight into the activity's package-private
 * fields; unbind sets the same fields back to null. The single-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MentalHealthProgressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MentalHealthProgressActivity target;

  public MentalHealthProgressActivity_ViewBinding(MentalHealthProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MentalHealthProgressActivity_ViewBinding(MentalHealthProgressActivity target, View source) {
    this.target = target;

    // The description string names the field in the failure message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvWenjuanProgress = Utils.findRequiredViewAsType(source, R.id.tv_wenjuan_progress, "field 'tvWenjuanProgress'", TextView.class);
    target.tvJiaxiaoProgress = Utils.findRequiredViewAsType(source, R.id.tv_jiaxiao_progress, "field 'tvJiaxiaoProgress'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    MentalHealthProgressActivity target = this.target;
    // A second unbind throws here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so adding a binding needs changes
    // in both places.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTaskName = null;
    target.tvWenjuanProgress = null;
    target.tvJiaxiaoProgress = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.llProgress = null;
    target.llError = null;
    target.tvRefresh = null;
  }
}
