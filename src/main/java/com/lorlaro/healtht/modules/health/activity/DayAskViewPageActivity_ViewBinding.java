/*
 * Assigns DayAskViewPageActivity's four bound views from its layout and clears them on unbind. The
 * single-argument constructor uses the activity's decor view as the root for every lookup. A
 * missing id or a wrong view type makes the lookup throw, so the field types must match
 * activity_day_ask_viewpage.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DayAskViewPageActivity_ViewBinding implements Unbinder {
  private DayAskViewPageActivity target;

  public DayAskViewPageActivity_ViewBinding(DayAskViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayAskViewPageActivity_ViewBinding(DayAskViewPageActivity target, View source) {
    this.target = target;

    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    DayAskViewPageActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status = null;
    target.iv_back = null;
    target.viewpage = null;
    target.tv_submit = null;
  }
}
