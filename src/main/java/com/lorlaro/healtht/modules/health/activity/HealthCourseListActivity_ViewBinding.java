/*
 * Finds each view the activity needs inside a root view and assigns it to the matching activity
 * field. unbind clears the same fields, and it may run only once per binding.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.groupedadapter.widget.StickyHeaderLayout;

public class HealthCourseListActivity_ViewBinding implements Unbinder {
  private HealthCourseListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public HealthCourseListActivity_ViewBinding(HealthCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required variant, which throws if the id is missing in source.
   * The quoted field name appears in that error.
   */
  public HealthCourseListActivity_ViewBinding(HealthCourseListActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    // The typed lookups also cast the found view to the field's class.
    target.stick_layout = Utils.findRequiredViewAsType(source, R.id.stick_layout, "field 'stick_layout'", StickyHeaderLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_choose_year = Utils.findRequiredViewAsType(source, R.id.ll_choose_year, "field 'll_choose_year'", LinearLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.ll_choose_class = Utils.findRequiredViewAsType(source, R.id.ll_choose_class, "field 'll_choose_class'", LinearLayout.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCourseListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the activity release its view references.
    target.parent = null;
    target.view_empty = null;
    target.stick_layout = null;
    target.refresh_layout = null;
    target.recyclerView = null;
    target.ll_choose_year = null;
    target.tv_year = null;
    target.ll_choose_class = null;
    target.tv_class = null;
  }
}
