/*
 * Fills StepDetailActivity's eighteen view fields by looking each id up under a root view, and
 * nulls them all again in unbind. The one-argument constructor uses the activity's decor view as
 * the root, so the content view must already be set for the ids to be found. Every lookup is
 * required, so a missing view, or one of the wrong class, fails immediately with a message naming
 * the field rather than leaving a null field.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.stepcount.StepArcView;

public class StepDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private StepDetailActivity target;

  public StepDetailActivity_ViewBinding(StepDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepDetailActivity_ViewBinding(StepDetailActivity target, View source) {
    this.target = target;

    // Custom classes such as BGARefreshLayout, StepArcView and MyListView are checked the same way
    // as platform widgets.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", StepArcView.class);
    target.tv_more_user = Utils.findRequiredViewAsType(source, R.id.tv_more_user, "field 'tv_more_user'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_zhifang = Utils.findRequiredViewAsType(source, R.id.tv_zhifang, "field 'tv_zhifang'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_my_step = Utils.findRequiredViewAsType(source, R.id.tv_my_step, "field 'tv_my_step'", TextView.class);
    // view_status and view_status1 are declared as plain View, so they use findRequiredView with
    // no type check.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.view_status1 = Utils.findRequiredView(source, R.id.view_status1, "field 'view_status1'");
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.iv_30_day = Utils.findRequiredViewAsType(source, R.id.iv_30_day, "field 'iv_30_day'", ImageView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    target.list_step = Utils.findRequiredViewAsType(source, R.id.list_step, "field 'list_step'", MyListView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  public void unbind() {
    StepDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields refer to no view, so using one throws NullPointerException.
    target.swipe_layout = null;
    target.step_view = null;
    target.tv_more_user = null;
    target.tv_cal = null;
    target.tv_juli = null;
    target.tv_target = null;
    target.iv_back = null;
    target.tv_zhifang = null;
    target.tv_name = null;
    target.tv_rank = null;
    target.tv_my_step = null;
    target.view_status = null;
    target.view_status1 = null;
    target.image_head = null;
    target.iv_30_day = null;
    target.rl_status = null;
    target.list_step = null;
    target.scroll_view = null;
  }
}
