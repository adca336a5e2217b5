/*
 * Binds the school progress activity's status spacer, back button, ring chart, list and the two
 * count lines to its fields by id, and clears them again on unbind. With a single argument, the
 * activity window's decor view is the root the search starts from.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.widget.CircleProgressView;

public class HealthCheckSchoolProgressActivity_ViewBinding implements Unbinder {
  private HealthCheckSchoolProgressActivity target;

  public HealthCheckSchoolProgressActivity_ViewBinding(
      HealthCheckSchoolProgressActivity target) {
    // The content view must already be set on the window, or none of the ids below can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HealthCheckSchoolProgressActivity_ViewBinding(
      HealthCheckSchoolProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing. The typed
    // ones also throw if the view has another class.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", CircleProgressView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_yijian = Utils.findRequiredViewAsType(source, R.id.tv_yijian, "field 'tv_yijian'", TextView.class);
    target.tv_weijian = Utils.findRequiredViewAsType(source, R.id.tv_weijian, "field 'tv_weijian'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCheckSchoolProgressActivity target = this.target;
    // unbind works only once. The target reference is dropped before the fields are nulled, so a
    // second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.iv_back = null;
    target.progress_view = null;
    target.recyclerView = null;
    target.tv_yijian = null;
    target.tv_weijian = null;
  }
}
