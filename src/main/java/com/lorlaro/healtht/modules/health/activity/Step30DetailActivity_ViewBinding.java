/*
 * Connects Step30DetailActivity's seven text-view fields to views found by id, and releases them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. Each lookup is required, so a missing or wrongly typed
 * view fails at once with a message naming the field.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class Step30DetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards.
   */
  private Step30DetailActivity target;

  public Step30DetailActivity_ViewBinding(Step30DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Step30DetailActivity_ViewBinding(Step30DetailActivity target, View source) {
    this.target = target;

    target.tv_day_step = Utils.findRequiredViewAsType(source, R.id.tv_day_step, "field 'tv_day_step'", TextView.class);
    target.tv_day_juli = Utils.findRequiredViewAsType(source, R.id.tv_day_juli, "field 'tv_day_juli'", TextView.class);
    target.tv_day_shuaizhi = Utils.findRequiredViewAsType(source, R.id.tv_day_shuaizhi, "field 'tv_day_shuaizhi'", TextView.class);
    target.tv_most_step = Utils.findRequiredViewAsType(source, R.id.tv_most_step, "field 'tv_most_step'", TextView.class);
    target.tv_less_step = Utils.findRequiredViewAsType(source, R.id.tv_less_step, "field 'tv_less_step'", TextView.class);
    target.tv_date_most = Utils.findRequiredViewAsType(source, R.id.tv_date_most, "field 'tv_date_most'", TextView.class);
    target.tv_date_less = Utils.findRequiredViewAsType(source, R.id.tv_date_less, "field 'tv_date_less'", TextView.class);
  }

  @Override
  public void unbind() {
    Step30DetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day_step = null;
    target.tv_day_juli = null;
    target.tv_day_shuaizhi = null;
    target.tv_most_step = null;
    target.tv_less_step = null;
    target.tv_date_most = null;
    target.tv_date_less = null;
  }
}
