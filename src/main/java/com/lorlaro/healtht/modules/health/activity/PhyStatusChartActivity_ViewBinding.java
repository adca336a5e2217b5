/*
 * Connects the activity's annotated fields to views found under a root view and sends clicks on
 * tv_date, tv_done, tv_more, ll_normal and ll_other to target.click. The constructor must run
 * after the layout is set, because each lookup is required and fails when its id is missing.
 * unbind reverses the work: it clears the fields and detaches the listener from each view kept in
 * view7f0905f9, view7f090612, view7f0906b4, view7f09034d and view7f090351.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.FlowViewLayout;
import com.lorlaro.healtht.modules.health.bean.PhysicalConditionBarChart;

public class PhyStatusChartActivity_ViewBinding implements Unbinder {
  private PhyStatusChartActivity target;

  private View view7f0905f9;

  private View view7f090612;

  private View view7f0906b4;

  private View view7f09034d;

  private View view7f090351;

  /**
   * Uses the window's decor view as the root, so any view in the activity layout can be found.
   */
  public PhyStatusChartActivity_ViewBinding(PhyStatusChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhyStatusChartActivity_ViewBinding(final PhyStatusChartActivity target, View source) {
    this.target = target;

    View view;
    target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
    target.iv_normal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'iv_normal'", ImageView.class);
    target.ed_qita = Utils.findRequiredViewAsType(source, R.id.ed_qita, "field 'ed_qita'", EditText.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowViewLayout.class);
    target.flowlayout_status = Utils.findRequiredViewAsType(source, R.id.flowlayout_status, "field 'flowlayout_status'", FlowViewLayout.class);
    target.py_chart = Utils.findRequiredViewAsType(source, R.id.py_chart, "field 'py_chart'", PhysicalConditionBarChart.class);
    // tv_date is both a field and a click target, so one lookup serves both and the result is cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0905f9 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just passed
    // on, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    // The remaining four ids are click targets only; each view is still kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    view7f0906b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'click'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'click'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Can run once; a second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    PhyStatusChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_other = null;
    target.iv_normal = null;
    target.ed_qita = null;
    target.flowlayout = null;
    target.flowlayout_status = null;
    target.py_chart = null;
    target.tv_date = null;
    target.parent = null;

    // Removing the listeners stops the views from reaching the activity through target.
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
  }
}
