/*
 * Finds the child views of a HealthRoomNotStartAdapter.Holder's row by id and writes them into its
 * fields, and clears them on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by name, so every field is set before the holder's click listeners are attached.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthRoomNotStartAdapter$Holder_ViewBinding implements Unbinder {
  private HealthRoomNotStartAdapter.Holder target;

  public HealthRoomNotStartAdapter$Holder_ViewBinding(HealthRoomNotStartAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The spacer is kept as a plain View, so no type cast is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    HealthRoomNotStartAdapter.Holder target = this.target;
    // A second unbind throws; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMode = null;
    target.tvTime = null;
    target.tv_more = null;
    target.llSee = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tvStart = null;
    target.view = null;
  }
}
