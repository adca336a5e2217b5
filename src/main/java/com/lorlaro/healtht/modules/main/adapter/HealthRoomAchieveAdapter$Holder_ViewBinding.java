/*
 * Attaches the outer list's row Holder to the views inside one inflated row, and later detaches
 * it. The constructor looks up thirteen views by id in the row view and stores each one in the
 * matching Holder field. unbind() sets all of those fields back to null. ButterKnife.bind in
 * Holder finds this class by its name, so it runs once per Holder, when the row is created.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthRoomAchieveAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets this to null, which is how a second unbind() is detected.
   */
  private HealthRoomAchieveAdapter.Holder target;

  public HealthRoomAchieveAdapter$Holder_ViewBinding(HealthRoomAchieveAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type. So the layout item_health_room_achieve must carry every one of these ids with
    // these types.
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvTaskState'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSeeReport = Utils.findRequiredViewAsType(source, R.id.tv_see_report, "field 'tvSeeReport'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTaskState = Utils.findRequiredViewAsType(source, R.id.ll_task_state, "field 'llTaskState'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthRoomAchieveAdapter.Holder target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMode = null;
    target.llSee = null;
    target.llCreate = null;
    target.llBottom = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.recyclerView = null;
    target.tvTaskState = null;
    target.tvDetail = null;
    target.tvSeeReport = null;
    target.tvName = null;
    target.llTaskState = null;
    target.tvTime = null;
  }
}
