/*
 * Connects a focus-student row's views to MentalHealthFocusListAdapter.Holder. The constructor
 * looks up twelve views by id in the row and stores each in its holder field, and unbind clears
 * the same twelve fields. The target field also serves as the bound flag, so unbind can run once
 * and a second call throws.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class MentalHealthFocusListAdapter$Holder_ViewBinding implements Unbinder {
  private MentalHealthFocusListAdapter.Holder target;

  public MentalHealthFocusListAdapter$Holder_ViewBinding(MentalHealthFocusListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each typed lookup fails at construction if the id is missing or the view has another type,
    // so the layout and the holder must change together.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFocusDays = Utils.findRequiredViewAsType(source, R.id.tv_focus_days, "field 'tvFocusDays'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvFocusTime = Utils.findRequiredViewAsType(source, R.id.tv_focus_time, "field 'tvFocusTime'", TextView.class);
    // The two click areas are plain View lookups with no type check, since the holder only sets
    // listeners on them.
    target.llInterview = Utils.findRequiredView(source, R.id.ll_interview, "field 'llInterview'");
    target.llFudao = Utils.findRequiredView(source, R.id.ll_fudao, "field 'llFudao'");
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'tvInterview'", TextView.class);
    target.tvFudao = Utils.findRequiredViewAsType(source, R.id.tv_fudao, "field 'tvFudao'", TextView.class);
  }

  @Override
  public void unbind() {
    MentalHealthFocusListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the null check above instead of
    // clearing the fields again.
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvFocusDays = null;
    target.ivMore = null;
    target.tvRoomName = null;
    target.tvIdCard = null;
    target.tvTeacherName = null;
    target.tvFocusTime = null;
    target.llInterview = null;
    target.llFudao = null;
    target.tvInterview = null;
    target.tvFudao = null;
  }
}
