/*
 * Binds the views of a ClassBindDetailActivity layout to that activity's fields, and clears them
 * again. The constructor looks up seventeen ids under a root view and writes each result into the
 * matching field, so the layout must already be inflated. unbind() sets the same fields back to
 * null and breaks the link to the activity. Calling it a second time throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.chartView.view.ChartView;
import com.lorlaro.healtht.modules.main.widget.CircleView;

public class ClassBindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind() sets it to null, and that null is also
   * how it detects a second unbind.
   */
  private ClassBindDetailActivity target;

  public ClassBindDetailActivity_ViewBinding(ClassBindDetailActivity target) {
    // Uses the window's decor view as the search root, so each id can sit anywhere in the window.
    // setContentView must already have run, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ClassBindDetailActivity_ViewBinding(ClassBindDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_add_student = Utils.findRequiredViewAsType(source, R.id.tv_add_student, "field 'tv_add_student'", TextView.class);
    target.tv_useless_rate = Utils.findRequiredViewAsType(source, R.id.tv_useless_rate, "field 'tv_useless_rate'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    // The field names do not match the ids here: mScrollView binds to myscrollview and, further
    // down, mSearchView binds to search. Renaming either side means changing these lines.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'mScrollView'", ScrollView.class);
    target.tv_total_bind_class = Utils.findRequiredViewAsType(source, R.id.tv_total_bind_class, "field 'tv_total_bind_class'", TextView.class);
    target.tv_class_bind_detail = Utils.findRequiredViewAsType(source, R.id.tv_class_bind_detail, "field 'tv_class_bind_detail'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
    target.tv_class_use_detail = Utils.findRequiredViewAsType(source, R.id.tv_class_use_detail, "field 'tv_class_use_detail'", TextView.class);
    target.mlv_class_student = Utils.findRequiredViewAsType(source, R.id.mlv_class_student, "field 'mlv_class_student'", MyListView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleView.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ClassBindDetailActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so from here on this binding holds no reference to
    // the activity.
    this.target = null;

    // Must clear exactly the fields set in the constructor. A field bound there but left out here
    // would keep its view reachable after unbinding.
    target.toolbar_title = null;
    target.tv_add_student = null;
    target.tv_useless_rate = null;
    target.tv_progress = null;
    target.refresh_layout = null;
    target.mScrollView = null;
    target.tv_total_bind_class = null;
    target.tv_class_bind_detail = null;
    target.progress_bar = null;
    target.chartView = null;
    target.tv_class_use_detail = null;
    target.mlv_class_student = null;
    target.ll_nodata = null;
    target.mSearchView = null;
    target.circle_view = null;
    target.rel_tool_bar = null;
    target.tvUpload = null;
  }
}
