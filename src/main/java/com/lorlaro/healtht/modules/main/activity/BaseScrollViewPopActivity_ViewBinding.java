/*
 * Looks up fl_bg, scroll_view and rl_pop by id in a source view and assigns them to the activity's
 * fields; Utils throws if a view is missing or has another type.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class BaseScrollViewPopActivity_ViewBinding implements Unbinder {
  private BaseScrollViewPopActivity target;

  public BaseScrollViewPopActivity_ViewBinding(BaseScrollViewPopActivity target) {
    // With only the activity given, its window's decor view is the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public BaseScrollViewPopActivity_ViewBinding(BaseScrollViewPopActivity target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseScrollViewPopActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
    target.scroll_view = null;
    target.rl_pop = null;
  }
}
