/*
 * Looks up the blood-sugar screen's views under a root view, stores them into the activity's
 * fields, and sends clicks on five views to the activity's single click(View) method, each through
 * a DebouncingOnClickListener. The constructor does all lookups and listener wiring, and unbind()
 * undoes them once by nulling the activity fields and detaching each listener it attached. The
 * five view fields exist only so unbind() can reach the clickable views, because tv_done and
 * tv_more have no matching activity field.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.weight.BloodSugarChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBarChart;

public class BloodSugarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private BloodSugarActivity target;

  private View view7f0905f9;

  private View view7f090612;

  private View view7f0906b4;

  private View view7f0906c2;

  private View view7f0905d1;

  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's content
    // hierarchy; a missing required view makes the Utils lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public BloodSugarActivity_ViewBinding(final BloodSugarActivity target, View source) {
    this.target = target;

    View view;
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TemperatureBarChart.class);
    // One lookup serves both the field and the click listener. The view is also kept in
    // view7f0905f9 so its listener can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0905f9 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so rapid taps
    // reach click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_xuetang = Utils.findRequiredViewAsType(source, R.id.tv_xuetang, "field 'tv_xuetang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kongfu, "field 'tv_kongfu' and method 'click'");
    target.tv_kongfu = Utils.castView(view, R.id.tv_kongfu, "field 'tv_kongfu'", TextView.class);
    view7f0906c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canhou, "field 'tv_canhou' and method 'click'");
    target.tv_canhou = Utils.castView(view, R.id.tv_canhou, "field 'tv_canhou'", TextView.class);
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.blood_sugar_chart = Utils.findRequiredViewAsType(source, R.id.blood_sugar_chart, "field 'blood_sugar_chart'", BloodSugarChart.class);
    // The view with id main goes into the field named parent; the description string names the
    // field, not the id.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    // tv_done and tv_more are looked up only for their clicks, and no activity field receives
    // them.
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
    BloodSugarActivity target = this.target;
    // A second unbind() fails fast here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.tv_date = null;
    target.tv_xuetang = null;
    target.tv_kongfu = null;
    target.tv_canhou = null;
    target.blood_sugar_chart = null;
    target.parent = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding the
    // activity after unbind.
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
  }
}
