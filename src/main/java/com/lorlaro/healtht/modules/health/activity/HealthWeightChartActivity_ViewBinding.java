/*
 * Connects the activity's view fields to views looked up in a source view, routes clicks on four
 * views to target.click, and undoes all of this in unbind. The one-argument constructor uses the
 * window's decor view as the source. Each required lookup throws if the view is missing or has the
 * wrong type. Every clickable view is kept in a field so unbind can detach its listener. Clicks
 * pass through DebouncingOnClickListener before reaching click.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.weight.HealthWeightChart;

public class HealthWeightChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HealthWeightChartActivity target;

  private View view2131298064;

  private View view2131297810;

  private View view2131297972;

  private View view2131297785;

  public HealthWeightChartActivity_ViewBinding(HealthWeightChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthWeightChartActivity_ViewBinding(final HealthWeightChartActivity target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.weight_chart = Utils.findRequiredViewAsType(source, R.id.weight_chart, "field 'weight_chart'", HealthWeightChart.class);
    // tv_date is both a field and a click target, so a single lookup is cast to TextView and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_bmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tv_bmi'", TextView.class);
    target.tv_bmi_link = Utils.findRequiredViewAsType(source, R.id.tv_bmi_link, "field 'tv_bmi_link'", TextView.class);
    target.tv_weight_status = Utils.findRequiredViewAsType(source, R.id.tv_weight_status, "field 'tv_weight_status'", TextView.class);
    target.iv_weight_status = Utils.findRequiredViewAsType(source, R.id.iv_weight_status, "field 'iv_weight_status'", ImageView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", EditText.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", EditText.class);
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    // tv_done, tv_reset and tv_more are bound only for clicks and assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'click'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthWeightChartActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.weight_chart = null;
    target.tv_date = null;
    target.tv_bmi = null;
    target.tv_bmi_link = null;
    target.tv_weight_status = null;
    target.iv_weight_status = null;
    target.iv_nodata = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.parent = null;

    // Detaches each listener so the views no longer reference the activity through it.
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
  }
}
