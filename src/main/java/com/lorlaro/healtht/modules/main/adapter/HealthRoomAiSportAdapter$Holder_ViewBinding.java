/*
 * Connects each view field of the adapter's row holder to the matching view inside one inflated
 * row, and later disconnects them. The constructor resolves all eighteen fields at once from the
 * row's root view. unbind clears the stored holder before nulling the fields, so a binding can be
 * released only once.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthRoomAiSportAdapter$Holder_ViewBinding implements Unbinder {
  private HealthRoomAiSportAdapter.Holder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming the
   * field (the quoted string) if the id is absent from the row or the view has a different class.
   * The row layout must therefore contain every one of these ids with the declared widget type.
   */
  public HealthRoomAiSportAdapter$Holder_ViewBinding(HealthRoomAiSportAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.ll_achieve = Utils.findRequiredViewAsType(source, R.id.ll_achieve, "field 'll_achieve'", LinearLayout.class);
    target.ll_doing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'll_doing'", LinearLayout.class);
    target.ll_not_start = Utils.findRequiredViewAsType(source, R.id.ll_not_start, "field 'll_not_start'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSeeReport = Utils.findRequiredViewAsType(source, R.id.tv_see_report, "field 'tvSeeReport'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_participation = Utils.findRequiredViewAsType(source, R.id.ll_participation, "field 'll_participation'", LinearLayout.class);
    target.tv_participation_num = Utils.findRequiredViewAsType(source, R.id.tv_participation_num, "field 'tv_participation_num'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthRoomAiSportAdapter.Holder target = this.target;
    // The holder reference is cleared just below, before the fields are nulled. A second unbind
    // call therefore finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. After this, the holder
    // cannot be used until it is bound again.
    target.tvName = null;
    target.tvMode = null;
    target.tvTime = null;
    target.llSee = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.ll_achieve = null;
    target.ll_doing = null;
    target.ll_not_start = null;
    target.tvProgress = null;
    target.tvEnd = null;
    target.tvStart = null;
    target.tv_more = null;
    target.tvDetail = null;
    target.tvSeeReport = null;
    target.tv_state = null;
    target.ll_participation = null;
    target.tv_participation_num = null;
  }
}
