/*
 * Attaches the temperature chart activity's views to its fields and sends clicks on tv_date,
 * tv_done and tv_more to the activity's single click(View) method through debounced listeners. The
 * one-argument constructor uses the activity window's decor view as the root to search. unbind
 * reverses the setup: it clears every bound field and detaches the three listeners. It can run
 * only once per binding, because a second call throws.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.weight.TemperatureBarChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureDotChart;

public class HealthTemperatureChartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HealthTemperatureChartActivity target;

  /**
   * The three view fields hold the tv_done, tv_date and tv_more views only so that unbind can
   * remove their click listeners.
   */
  private View view7f090612;

  private View view7f0905f9;

  private View view7f0906b4;

  @UiThread
  public HealthTemperatureChartActivity_ViewBinding(HealthTemperatureChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTemperatureChartActivity_ViewBinding(final HealthTemperatureChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing under source or the
    // view has another type, so the layout must contain all these views.
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TemperatureBarChart.class);
    target.temperature_dot = Utils.findRequiredViewAsType(source, R.id.temperature_dot, "field 'temperature_dot'", TemperatureDotChart.class);
    // tv_date is both a field and a click source, so the raw view is looked up once, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0905f9 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", EditText.class);
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    // tv_done and tv_more have no activity field; they are looked up only to receive the click
    // listener.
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
  @CallSuper
  public void unbind() {
    HealthTemperatureChartActivity target = this.target;
    // A second unbind fails here instead of touching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.temperature_dot = null;
    target.tv_date = null;
    target.tv_tiwen = null;
    target.parent = null;
    target.iv_nodata = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity
    // through target.
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
  }
}
