/*
 * Binds the twelve views of a HealthMentalHealthAdapter.Holder to views found by id under a root
 * view, and clears them again on unbind. Eight of them are TextViews, three are LinearLayouts and
 * one is an ImageView. The holder's constructor calls ButterKnife.bind before it attaches its
 * click listeners, so these assignments have to finish first. After unbind, every one of the
 * twelve fields is null.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthMentalHealthAdapter$Holder_ViewBinding implements Unbinder {
  private HealthMentalHealthAdapter.Holder target;

  public HealthMentalHealthAdapter$Holder_ViewBinding(HealthMentalHealthAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_participation = Utils.findRequiredViewAsType(source, R.id.ll_participation, "field 'll_participation'", LinearLayout.class);
    target.tv_participation_num = Utils.findRequiredViewAsType(source, R.id.tv_participation_num, "field 'tv_participation_num'", TextView.class);
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthMentalHealthAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above rather than run again.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.llSee = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tvProgress = null;
    target.tv_more = null;
    target.tv_state = null;
    target.ll_participation = null;
    target.tv_participation_num = null;
    target.tv_warning = null;
    target.iv_qrcode = null;
  }
}
