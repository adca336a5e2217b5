/*
 * Binds HealthDetailActivity's annotated fields to views found by id under a root view. It sends
 * clicks on the filter icon, the more-details text and the back button to the activity's click
 * method through ButterKnife's DebouncingOnClickListener. unbind reverses all of this and may run
 * once only.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;

public class HealthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HealthDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners, including the two that have no
   * activity field.
   */
  private View ivFliterView;
  private View tvMoreProjectDetailView;
  private View backView;

  public HealthDetailActivity_ViewBinding(HealthDetailActivity target) {
    // Without an explicit root, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthDetailActivity_ViewBinding(HealthDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.tv_health_examination = Utils.findRequiredViewAsType(source, R.id.tv_health_examination, "field 'tv_health_examination'", TextView.class);
    target.tv_semester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tv_semester'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.list_left = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'list_left'", MyListView.class);
    target.list_right = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'list_right'", MyListView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // A single lookup serves both the iv_fliter field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_fliter, "field 'iv_fliter' and method 'click'");
    target.iv_fliter = Utils.castView(view, R.id.iv_fliter, "field 'iv_fliter'", ImageView.class);
    ivFliterView = view;
    // Debouncing drops a second tap that arrives while an earlier one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.image_man = Utils.findRequiredViewAsType(source, R.id.image_man, "field 'image_man'", ImageView.class);
    // The more-details text and the back button get only click handlers; no fields are set for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_more_project_detail, "method 'click'");
    tvMoreProjectDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthDetailActivity target = this.target;
    // A second unbind throws here instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_health_examination = null;
    target.tv_semester = null;
    target.tv_time = null;
    target.refresh_layout = null;
    target.scrollView = null;
    target.ll = null;
    target.no_data = null;
    target.list_left = null;
    target.list_right = null;
    target.rl_top = null;
    target.iv_fliter = null;
    target.image_man = null;

    // Detaching listeners stops the views from holding the activity after unbinding.
    ivFliterView.setOnClickListener(null);
    ivFliterView = null;
    tvMoreProjectDetailView.setOnClickListener(null);
    tvMoreProjectDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
