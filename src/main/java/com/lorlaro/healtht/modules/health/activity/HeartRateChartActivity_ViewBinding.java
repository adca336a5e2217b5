/*
 * Connects a HeartRateChartActivity to its views: the constructor looks up each required view
 * under a source view, stores the typed views in the activity's fields, and sends clicks on three
 * of them to the activity's click method. unbind reverses this by nulling the fields and removing
 * the listeners, and it may run only once per binding. A lookup fails at construction if its id is
 * missing from the layout.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.weight.HeartRateChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBarChart;

public class HeartRateChartActivity_ViewBinding implements Unbinder {
  private HeartRateChartActivity target;

  /**
   * The three clicked views are kept here so unbind can detach their listeners; view7f0905f9 holds
   * the tv_date view, which is both a bound field and a click source.
   */
  private View view7f0905f9;

  private View view7f090612;

  private View view7f0906b4;

  public HeartRateChartActivity_ViewBinding(HeartRateChartActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateChartActivity_ViewBinding(final HeartRateChartActivity target, View source) {
    this.target = target;

    View view;
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TemperatureBarChart.class);
    target.heart_rate_chart = Utils.findRequiredViewAsType(source, R.id.heart_rate_chart, "field 'heart_rate_chart'", HeartRateChart.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0905f9 = view;
    // The debouncing listener drops rapid repeat taps before calling target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", EditText.class);
    // The field named parent is bound to R.id.main.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    // tv_done and tv_more get only a click binding and no field, so the activity reaches them only
    // through the view passed to click.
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
  }

  @Override
  public void unbind() {
    HeartRateChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    this.target = null;

    target.temperature = null;
    target.heart_rate_chart = null;
    target.tv_date = null;
    target.tv_tiwen = null;
    target.parent = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbind.
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
  }
}
