/*
 * Wires all twelve view fields of a HeartHealthReasonAdapter.Holder to views found under its item
 * view, and nulls them again on unbind. Every lookup except the one for view also checks the
 * view's type, so a missing id or a view of the wrong type fails when the holder is built rather
 * than later in the adapter.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ObservableScrollView;

public class HeartHealthReasonAdapter$Holder_ViewBinding implements Unbinder {
  private HeartHealthReasonAdapter.Holder target;

  public HeartHealthReasonAdapter$Holder_ViewBinding(HeartHealthReasonAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvExpanded = Utils.findRequiredViewAsType(source, R.id.tv_expanded, "field 'tvExpanded'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'tvReasonName'", TextView.class);
    target.ivExpanded = Utils.findRequiredViewAsType(source, R.id.iv_expanded, "field 'ivExpanded'", ImageView.class);
    // view is looked up with findRequiredView, which only requires the id to exist, since the
    // field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.gradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.grade_recycler_view, "field 'gradeRecyclerView'", RecyclerView.class);
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'childRecyclerView'", RecyclerView.class);
    target.llExpanded = Utils.findRequiredViewAsType(source, R.id.ll_expanded, "field 'llExpanded'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
    // hsTab and hsChild are the two ObservableScrollViews that the Holder constructor links so
    // they scroll together. Both must be bound here before that constructor code runs.
    target.hsTab = Utils.findRequiredViewAsType(source, R.id.hs_tab, "field 'hsTab'", ObservableScrollView.class);
    target.hsChild = Utils.findRequiredViewAsType(source, R.id.hs_child, "field 'hsChild'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    HeartHealthReasonAdapter.Holder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the twelve
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the item's views.
    target.tvExpanded = null;
    target.rlTitle = null;
    target.tvReasonName = null;
    target.ivExpanded = null;
    target.view = null;
    target.gradeRecyclerView = null;
    target.childRecyclerView = null;
    target.llExpanded = null;
    target.llBottom = null;
    target.ll_child = null;
    target.hsTab = null;
    target.hsChild = null;
  }
}
