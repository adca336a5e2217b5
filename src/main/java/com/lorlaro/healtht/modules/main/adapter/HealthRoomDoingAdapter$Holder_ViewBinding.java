/*
 * Looks up the child views of a HealthRoomDoingAdapter.Holder's row by resource id and stores them
 * into the holder's fields, then nulls those fields again on unbind. ButterKnife.bind in the
 * holder's constructor locates this class by its name and runs the constructor, so the fields are
 * set before any click listener is attached.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthRoomDoingAdapter$Holder_ViewBinding implements Unbinder {
  private HealthRoomDoingAdapter.Holder target;

  public HealthRoomDoingAdapter$Holder_ViewBinding(HealthRoomDoingAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found has another type, so the
    // layout must define all eight ids with these view types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthRoomDoingAdapter.Holder target = this.target;
    // Unbinding twice throws; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMode = null;
    target.tvTime = null;
    target.llSee = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tvEnd = null;
    target.tvProgress = null;
  }
}
