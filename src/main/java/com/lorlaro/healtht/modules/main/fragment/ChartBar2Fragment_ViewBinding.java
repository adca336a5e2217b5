/*
 * Binds ChartBar2Fragment's health chart, no-data image and ranking text view from the root view
 * by id, failing if any of them is missing or has another type. unbind sets those three fields to
 * null and may run only once.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.chartView.view.GradeHealthBarChart;

public class ChartBar2Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws instead of clearing again.
   */
  private ChartBar2Fragment target;

  @UiThread
  public ChartBar2Fragment_ViewBinding(ChartBar2Fragment target, View source) {
    this.target = target;

    target.gradeHealthBarChart = Utils.findRequiredViewAsType(source, R.id.gradeHealthBarChart, "field 'gradeHealthBarChart'", GradeHealthBarChart.class);
    target.image_bar_no_data = Utils.findRequiredViewAsType(source, R.id.image_bar_no_data, "field 'image_bar_no_data'", ImageView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartBar2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeHealthBarChart = null;
    target.image_bar_no_data = null;
    target.tv_paiming = null;
  }
}
