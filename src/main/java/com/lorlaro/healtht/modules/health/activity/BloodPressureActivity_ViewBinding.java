/*
 * Fills the activity's @BindView fields from a root view and routes the tv_date, tv_done and
 * tv_more clicks to click(View) through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching the listeners. It can run only once per instance.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.weight.BloodPressureChart;
import com.lorlaro.healtht.modules.health.weight.RulerIntScaleTableView;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  private BloodPressureActivity target;

  /**
   * Kept so that unbind can remove the click listeners; tv_done and tv_more have no field of their
   * own on the activity.
   */
  private View tvDateView;
  private View tvDoneView;
  private View tvMoreView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set by
   * setContentView.
   */
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // Debouncing drops a second click that arrives before the first has been handled, and passes
    // the clicked view so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.edit_shousuoya = Utils.findRequiredViewAsType(source, R.id.edit_shousuoya, "field 'edit_shousuoya'", EditText.class);
    target.edit_shuzhangya = Utils.findRequiredViewAsType(source, R.id.edit_shuzhangya, "field 'edit_shuzhangya'", EditText.class);
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    target.ruler_shousuoya = Utils.findRequiredViewAsType(source, R.id.ruler_shousuoya, "field 'ruler_shousuoya'", RulerIntScaleTableView.class);
    target.ruler_shuzhangya = Utils.findRequiredViewAsType(source, R.id.ruler_shuzhangya, "field 'ruler_shuzhangya'", RulerIntScaleTableView.class);
    target.blood_pressure_chart = Utils.findRequiredViewAsType(source, R.id.blood_pressure_chart, "field 'blood_pressure_chart'", BloodPressureChart.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.edit_shousuoya = null;
    target.edit_shuzhangya = null;
    target.parent = null;
    target.ruler_shousuoya = null;
    target.ruler_shuzhangya = null;
    target.blood_pressure_chart = null;
    target.ll_bg = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
