/*
 * Connects the views of a HealthCourseContentActivity layout to the activity's fields through
 * ButterKnife's Unbinder contract. The constructor looks up each required id under a source view
 * and stores it in the matching field. unbind sets the same eight fields back to null and can run
 * only once.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthCourseContentActivity_ViewBinding implements Unbinder {
  private HealthCourseContentActivity target;

  /**
   * The single-argument form searches from the window's decor view, so the activity's content view
   * must already be set when this runs.
   */
  public HealthCourseContentActivity_ViewBinding(HealthCourseContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthCourseContentActivity_ViewBinding(HealthCourseContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only appears in that error message.
    target.fl_title = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'fl_title'", FrameLayout.class);
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_seme = Utils.findRequiredViewAsType(source, R.id.tv_seme, "field 'tv_seme'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCourseContentActivity target = this.target;
    // After the first call target is null, so any later call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.image_close = null;
    target.webview = null;
    target.tv_start = null;
    target.tv_detail = null;
    target.tv_name = null;
    target.tv_year = null;
    target.tv_seme = null;
  }
}
