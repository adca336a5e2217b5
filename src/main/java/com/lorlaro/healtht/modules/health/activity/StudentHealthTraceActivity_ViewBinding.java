/*
 * Binds five views of the activity's layout to its fields and later clears them. The one-argument
 * constructor searches under the window's decor view, and the two-argument one searches under any
 * root view given to it. Each lookup is required, so the layout must already be set and must
 * contain every id, or construction throws. unbind nulls the fields and can run only once per
 * binding.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class StudentHealthTraceActivity_ViewBinding implements Unbinder {
  private StudentHealthTraceActivity target;

  /**
   * Uses the decor view as the search root, so it has to be called after the activity's content
   * view is set.
   */
  public StudentHealthTraceActivity_ViewBinding(StudentHealthTraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentHealthTraceActivity_ViewBinding(StudentHealthTraceActivity target, View source) {
    this.target = target;

    target.iv_fliter_class = Utils.findRequiredViewAsType(source, R.id.iv_fliter_class, "field 'iv_fliter_class'", ImageView.class);
    target.rl_health_upload = Utils.findRequiredViewAsType(source, R.id.rl_health_upload, "field 'rl_health_upload'", RelativeLayout.class);
    target.tv_all_trace = Utils.findRequiredViewAsType(source, R.id.tv_all_trace, "field 'tv_all_trace'", TextView.class);
    target.tv_day_trace = Utils.findRequiredViewAsType(source, R.id.tv_day_trace, "field 'tv_day_trace'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    StudentHealthTraceActivity target = this.target;
    // The target is nulled before the fields are, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fliter_class = null;
    target.rl_health_upload = null;
    target.tv_all_trace = null;
    target.tv_day_trace = null;
    target.parent = null;
  }
}
