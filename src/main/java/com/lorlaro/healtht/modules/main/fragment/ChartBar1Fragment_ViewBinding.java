/*
 * Binds ChartBar1Fragment's chart, no-data image and ranking text view from the root view by id,
 * failing if any of them is missing or has another type. unbind sets those three fields to null
 * and may run only once.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.chartView.view.GradeEyeSightChart;

public class ChartBar1Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws instead of clearing again.
   */
  private ChartBar1Fragment target;

  @UiThread
  public ChartBar1Fragment_ViewBinding(ChartBar1Fragment target, View source) {
    this.target = target;

    target.gradeEyeSightChart = Utils.findRequiredViewAsType(source, R.id.gradeEyeSightChart, "field 'gradeEyeSightChart'", GradeEyeSightChart.class);
    target.image_quxian_no_data = Utils.findRequiredViewAsType(source, R.id.image_quxian_no_data, "field 'image_quxian_no_data'", ImageView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartBar1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeEyeSightChart = null;
    target.image_quxian_no_data = null;
    target.tv_paiming = null;
  }
}
