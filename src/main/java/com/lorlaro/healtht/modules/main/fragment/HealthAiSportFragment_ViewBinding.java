/*
 * Binds HealthAiSportFragment's twelve view fields to views found by id under the given root view,
 * and sets every one back to null on unbind. The binding object holds the fragment between
 * construction and unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthAiSportFragment_ViewBinding implements Unbinder {
  private HealthAiSportFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws IllegalStateException with the quoted
   * field description when the id is missing or the view is not of the requested class.
   * Construction therefore fails unless the layout contains every listed id. The lookups run in
   * order, so the first missing view stops binding and leaves the later fields unset.
   */
  public HealthAiSportFragment_ViewBinding(HealthAiSportFragment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    // Field names are used exactly as declared in the fragment; the string passed with each lookup
    // appears only in the error message.
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_health_room_task_add = Utils.findRequiredViewAsType(source, R.id.iv_health_room_task_add, "field 'iv_health_room_task_add'", ImageView.class);
    target.ll_select_state = Utils.findRequiredViewAsType(source, R.id.ll_select_state, "field 'll_select_state'", LinearLayout.class);
    target.tv_select_state = Utils.findRequiredViewAsType(source, R.id.tv_select_state, "field 'tv_select_state'", TextView.class);
    target.iv_select_state_jiantou = Utils.findRequiredViewAsType(source, R.id.iv_select_state_jiantou, "field 'iv_select_state_jiantou'", ImageView.class);
    target.tv_teype_0 = Utils.findRequiredViewAsType(source, R.id.tv_teype_0, "field 'tv_teype_0'", TextView.class);
    target.tv_teype_1 = Utils.findRequiredViewAsType(source, R.id.tv_teype_1, "field 'tv_teype_1'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local before clearing the field lets the method null the
    // fragment's views while the binding itself already refers to nothing.
    HealthAiSportFragment target = this.target;
    // A second unbind finds target null and throws, which makes double unbinding visible instead
    // of a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view drops the fragment's references to its view hierarchy, so views
    // used after unbind show up as NullPointerExceptions.
    target.llNoData = null;
    target.ll_progress = null;
    target.ll_error = null;
    target.tv_refresh = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.iv_health_room_task_add = null;
    target.ll_select_state = null;
    target.tv_select_state = null;
    target.iv_select_state_jiantou = null;
    target.tv_teype_0 = null;
    target.tv_teype_1 = null;
  }
}
