/*
 * Connects DayAskResultActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor uses the activity's decor view as the root. The two-argument
 * constructor looks up each id under the given root and assigns the matching field, and unbind
 * sets those fields back to null.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CircleImageView;

public class DayAskResultActivity_ViewBinding implements Unbinder {
  private DayAskResultActivity target;

  public DayAskResultActivity_ViewBinding(DayAskResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayAskResultActivity_ViewBinding(DayAskResultActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing or the view has the wrong type, so the
    // field types must stay matched to activity_day_ask_result.
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DayAskResultActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_start = null;
    target.v_status = null;
    target.iv_back = null;
    target.tv_start = null;
    target.tv_result = null;
    target.circle_view = null;
  }
}
