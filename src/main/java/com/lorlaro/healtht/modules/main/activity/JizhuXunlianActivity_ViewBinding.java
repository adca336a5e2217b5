/*
 * Wires each view field of JizhuXunlianActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as root, and the two-argument one does the lookups. Utils.findRequiredView
 * throws when an id is missing, and the quoted string names the field in that error. unbind may
 * run only once per binding: it drops the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;

public class JizhuXunlianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private JizhuXunlianActivity target;

  public JizhuXunlianActivity_ViewBinding(JizhuXunlianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JizhuXunlianActivity_ViewBinding(JizhuXunlianActivity target, View source) {
    this.target = target;

    // The typed lookup also casts the found view to the given class, so a layout with another
    // widget type at this id fails here rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", MyRecycleView.class);
    // The three status spacers are declared as plain View, so they need no cast.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.view_status1 = Utils.findRequiredView(source, R.id.view_status1, "field 'view_status1'");
    target.view_status2 = Utils.findRequiredView(source, R.id.view_status2, "field 'view_status2'");
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    target.iv_mohu = Utils.findRequiredViewAsType(source, R.id.iv_mohu, "field 'iv_mohu'", ImageView.class);
    target.iv_xunlian = Utils.findRequiredViewAsType(source, R.id.iv_xunlian, "field 'iv_xunlian'", ImageView.class);
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    target.fl_toolbar2 = Utils.findRequiredViewAsType(source, R.id.fl_toolbar2, "field 'fl_toolbar2'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_xunlian_title = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_title, "field 'tv_xunlian_title'", TextView.class);
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    target.tv_xunlian_num = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_num, "field 'tv_xunlian_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_xunlian_content = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_content, "field 'tv_xunlian_content'", TextView.class);
  }

  @Override
  public void unbind() {
    JizhuXunlianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.recyclerview = null;
    target.view_status = null;
    target.view_status1 = null;
    target.view_status2 = null;
    target.iv_back1 = null;
    target.iv_mohu = null;
    target.iv_xunlian = null;
    target.fl_bottom = null;
    target.fl_toolbar2 = null;
    target.scroll_view = null;
    target.tv_xunlian_title = null;
    target.tv_renshu = null;
    target.tv_xunlian_num = null;
    target.tv_num = null;
    target.tv_xunlian_content = null;
  }
}
