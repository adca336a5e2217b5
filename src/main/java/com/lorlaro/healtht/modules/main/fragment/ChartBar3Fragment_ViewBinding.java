/*
 * Looks up the three views of ChartBar3Fragment in its root view and stores them in the fragment's
 * fields, then nulls them on unbind. The fragment's own null checks on gradeHealthBarChart and
 * image_bar_no_data depend on these fields being null after unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.chartView.view.GradeHealthBarChart;

public class ChartBar3Fragment_ViewBinding implements Unbinder {
  private ChartBar3Fragment target;

  public ChartBar3Fragment_ViewBinding(ChartBar3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type. The quoted field name appears in that error message.
    target.gradeHealthBarChart = Utils.findRequiredViewAsType(source, R.id.gradeHealthBarChart, "field 'gradeHealthBarChart'", GradeHealthBarChart.class);
    target.image_bar_no_data = Utils.findRequiredViewAsType(source, R.id.image_bar_no_data, "field 'image_bar_no_data'", ImageView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartBar3Fragment target = this.target;
    // A second unbind call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeHealthBarChart = null;
    target.image_bar_no_data = null;
    target.tv_paiming = null;
  }
}
