/*
 * Fills the five view fields of a HealthFileCompreHensiveBottomAdapter.DoubleHolder, including its
 * HealthSchoolDoubleHorizontalBarChart, from the row root when constructed, and sets all five back
 * to null on unbind. The adapter creates a DoubleHolder only for item_type 1, inflating
 * item_comprehensive_double_view, so that layout must contain all five ids.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolDoubleHorizontalBarChart;

public class HealthFileCompreHensiveBottomAdapter$DoubleHolder_ViewBinding implements Unbinder {
  private HealthFileCompreHensiveBottomAdapter.DoubleHolder target;

  @UiThread
  public HealthFileCompreHensiveBottomAdapter$DoubleHolder_ViewBinding(
      HealthFileCompreHensiveBottomAdapter.DoubleHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    // The chart is looked up under double_bar_chart and must be a
    // HealthSchoolDoubleHorizontalBarChart or a subclass of it, otherwise construction throws.
    target.double_bar_chart = Utils.findRequiredViewAsType(source, R.id.double_bar_chart, "field 'double_bar_chart'", HealthSchoolDoubleHorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFileCompreHensiveBottomAdapter.DoubleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.llLabel = null;
    target.tvProjectName = null;
    target.tv_cate_name = null;
    target.double_bar_chart = null;
  }
}
