/*
 * Counterpart of the DoubleHolder binding for the single-chart Holder: it reads ll_label,
 * tv_project_name, tv_cate_name, img and bar_chart from the row root into the holder's fields and
 * nulls them on unbind. It pairs with item_comprehensive_single_view, which the adapter inflates
 * for every item_type other than 1.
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
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolHorizontalBarChart;

public class HealthFileCompreHensiveBottomAdapter$Holder_ViewBinding implements Unbinder {
  private HealthFileCompreHensiveBottomAdapter.Holder target;

  @UiThread
  public HealthFileCompreHensiveBottomAdapter$Holder_ViewBinding(
      HealthFileCompreHensiveBottomAdapter.Holder target, View source) {
    this.target = target;

    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Only this binding uses the bar_chart id, so a single-chart layout that named its chart
    // double_bar_chart would make this lookup throw.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", HealthSchoolHorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFileCompreHensiveBottomAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLabel = null;
    target.tvProjectName = null;
    target.tv_cate_name = null;
    target.img = null;
    target.barChart = null;
  }
}
