/*
 * Connects HealthRoomTaskFragment's view fields to views found by id under source, casting each to
 * the field's type, and clears them in unbind. The layout carries two list setups at once. One is
 * recyclerView inside a SmartRefreshLayout; the other is recyclerView_2, an AutoPollRecyclerView,
 * next to a BGARefreshLayout. The constructor fills all fields in one pass and unbind nulls the
 * same set, so a field added to one must be added to the other. unbind works once per object, and
 * a second call throws.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundTextView2;
import com.lorlaro.healtht.common.vr.AutoPollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthRoomTaskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private HealthRoomTaskFragment target;

  public HealthRoomTaskFragment_ViewBinding(HealthRoomTaskFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife fail here, and the quoted
    // description names the field in that error.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The field names here mix underscore and camel case, and each description quotes the name
    // exactly as the fragment declares it.
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_select_state = Utils.findRequiredViewAsType(source, R.id.ll_select_state, "field 'll_select_state'", LinearLayout.class);
    target.tv_select_state = Utils.findRequiredViewAsType(source, R.id.tv_select_state, "field 'tv_select_state'", TextView.class);
    target.iv_select_state_jiantou = Utils.findRequiredViewAsType(source, R.id.iv_select_state_jiantou, "field 'iv_select_state_jiantou'", ImageView.class);
    target.tv_health_room_qrcode = Utils.findRequiredViewAsType(source, R.id.tv_health_room_qrcode, "field 'tv_health_room_qrcode'", TextView.class);
    target.iv_health_room_task_add = Utils.findRequiredViewAsType(source, R.id.iv_health_room_task_add, "field 'iv_health_room_task_add'", ImageView.class);
    target.rlNoSmart = Utils.findRequiredViewAsType(source, R.id.rl_no_smart, "field 'rlNoSmart'", RelativeLayout.class);
    target.flDisplay = Utils.findRequiredViewAsType(source, R.id.fl_display, "field 'flDisplay'", FrameLayout.class);
    target.llHasSmartRoom = Utils.findRequiredViewAsType(source, R.id.ll_has_smart_room, "field 'llHasSmartRoom'", LinearLayout.class);
    // A second refresh layout and list, of different classes from refreshLayout and recyclerView
    // above. The two pairs are bound independently.
    target.refreshLayout_2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout_2, "field 'refreshLayout_2'", BGARefreshLayout.class);
    target.recyclerView_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView_2'", AutoPollRecyclerView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", RoundTextView2.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    HealthRoomTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling every field lets the view tree be released while the fragment object remains.
    target.llNoData = null;
    target.ll_progress = null;
    target.ll_error = null;
    target.tv_refresh = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_select_state = null;
    target.tv_select_state = null;
    target.iv_select_state_jiantou = null;
    target.tv_health_room_qrcode = null;
    target.iv_health_room_task_add = null;
    target.rlNoSmart = null;
    target.flDisplay = null;
    target.llHasSmartRoom = null;
    target.refreshLayout_2 = null;
    target.recyclerView_2 = null;
    target.tvCall = null;
    target.scrollView = null;
  }
}
