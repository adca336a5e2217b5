/*
 * Connects PointsRuleActivity to its layout: wv_rule and reload are looked up by id in the
 * window's decor view or in a given root, and the lookup throws if either is missing or has the
 * wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class PointsRuleActivity_ViewBinding implements Unbinder {
  private PointsRuleActivity target;

  public PointsRuleActivity_ViewBinding(PointsRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsRuleActivity_ViewBinding(PointsRuleActivity target, View source) {
    this.target = target;

    target.wv_rule = Utils.findRequiredViewAsType(source, R.id.wv_rule, "field 'wv_rule'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_rule = null;
    target.reload = null;
  }
}
