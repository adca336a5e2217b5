/*
 * Wires the holder's twelve view fields to the views looked up by id inside the row view, and
 * clears them again on unbind. The constructor fills every field at once, so the row layout must
 * contain each id with a matching view type. After that, unbind drops the holder reference first,
 * so only the first call clears anything.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.FlowLayout;

public class MentalHealthWarningListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value marks bindings that are already cleared.
   */
  private MentalHealthWarningListAdapter.Holder target;

  public MentalHealthWarningListAdapter$Holder_ViewBinding(MentalHealthWarningListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_focus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'iv_focus'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.flowWarning = Utils.findRequiredViewAsType(source, R.id.flow_warning, "field 'flowWarning'", FlowLayout.class);
    target.tvPrevRange = Utils.findRequiredViewAsType(source, R.id.tv_prev_range, "field 'tvPrevRange'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSecondRange = Utils.findRequiredViewAsType(source, R.id.tv_second_range, "field 'tvSecondRange'", TextView.class);
    target.tvTrend = Utils.findRequiredViewAsType(source, R.id.tv_trend, "field 'tvTrend'", TextView.class);
    target.llSecondScreen = Utils.findRequiredViewAsType(source, R.id.ll_second_screen, "field 'llSecondScreen'", LinearLayout.class);
    target.tv_second_size = Utils.findRequiredViewAsType(source, R.id.tv_second_size, "field 'tv_second_size'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentalHealthWarningListAdapter.Holder target = this.target;
    // Reading and nulling the reference before clearing makes a second unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder keeps no views once the bindings are released.
    target.tvName = null;
    target.iv_focus = null;
    target.tvRoomName = null;
    target.tvIdCard = null;
    target.flowWarning = null;
    target.tvPrevRange = null;
    target.tvCreateTime = null;
    target.tvSecondRange = null;
    target.tvTrend = null;
    target.llSecondScreen = null;
    target.tv_second_size = null;
    target.iv_more = null;
  }
}
