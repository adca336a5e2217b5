/*
 * Connects a DayAskFragment to its inflated layout by finding ten views by id and storing them in
 * the fragment's fields, then lets the fragment drop them again through unbind. A required view
 * that is absent, or that is not of the requested class, makes the lookup throw at construction
 * time, so the layout and these fields must agree.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;

public class DayAskFragment_ViewBinding implements Unbinder {
  private DayAskFragment target;

  public DayAskFragment_ViewBinding(DayAskFragment target, View source) {
    this.target = target;

    // The quoted field description is only used in the message of the exception thrown when the
    // lookup fails.
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyEasyRecycleView.class);
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.fl_introduce = Utils.findRequiredViewAsType(source, R.id.fl_introduce, "field 'fl_introduce'", FlowLayout.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", TextView.class);
    // line_jiexi is looked up without a class check, so its field can be any View subtype.
    target.line_jiexi = Utils.findRequiredView(source, R.id.line_jiexi, "field 'line_jiexi'");
    target.ll_baike = Utils.findRequiredViewAsType(source, R.id.ll_baike, "field 'll_baike'", LinearLayout.class);
    target.tv_baike = Utils.findRequiredViewAsType(source, R.id.tv_baike, "field 'tv_baike'", TextView.class);
  }

  @Override
  public void unbind() {
    DayAskFragment target = this.target;
    // The target is nulled on the first call, so any second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the fragment holds no references into the view hierarchy it was bound to.
    target.circle_view = null;
    target.listview = null;
    target.ll_jiexi = null;
    target.tv_index = null;
    target.fl_introduce = null;
    target.tv_answer = null;
    target.tv_jiexi = null;
    target.line_jiexi = null;
    target.ll_baike = null;
    target.tv_baike = null;
  }
}
