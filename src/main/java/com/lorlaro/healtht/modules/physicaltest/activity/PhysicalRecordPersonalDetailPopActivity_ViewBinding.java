/*
 * Connects the activity's annotated view fields to views in its layout and clears them again on
 * unbind. Each field is looked up by id under a root view with Utils.findRequiredViewAsType, which
 * requires the view to exist and have the field's type. unbind nulls the activity reference and
 * every bound field.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.SmartScrollView;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalBarChart;

public class PhysicalRecordPersonalDetailPopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private PhysicalRecordPersonalDetailPopActivity target;

  public PhysicalRecordPersonalDetailPopActivity_ViewBinding(
      PhysicalRecordPersonalDetailPopActivity target) {
    // Uses the activity window's decor view as the root, so views anywhere in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalRecordPersonalDetailPopActivity_ViewBinding(
      PhysicalRecordPersonalDetailPopActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the given class under source; the quoted field name is
    // used in the error raised when a lookup fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", SmartScrollView.class);
    target.v_bar_chart = Utils.findRequiredViewAsType(source, R.id.v_bar_chart, "field 'v_bar_chart'", PhyscialVerticalBarChart.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_jianyi_tag = Utils.findRequiredViewAsType(source, R.id.tv_jianyi_tag, "field 'tv_jianyi_tag'", TextView.class);
    target.tv_record_name = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    target.jianyi_listview = Utils.findRequiredViewAsType(source, R.id.jianyi_listview, "field 'jianyi_listview'", MyListView.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhysicalRecordPersonalDetailPopActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the instance cannot be unbound twice.
    this.target = null;

    // Setting every bound field to null releases the activity's references to its views.
    target.scrollView = null;
    target.v_bar_chart = null;
    target.listview = null;
    target.ll_no_data = null;
    target.ll_all = null;
    target.tv_year = null;
    target.tv_tag = null;
    target.tv_score = null;
    target.tv_fen = null;
    target.tv_status = null;
    target.tv_rank = null;
    target.tv_jianyi_tag = null;
    target.tv_record_name = null;
    target.tv_record_time = null;
    target.jianyi_listview = null;
    target.fl_bg = null;
    target.rl_pop = null;
    target.ll_tip = null;
  }
}
