/*
 * Binds the four view fields of a PaintSortFragment to views found by id under the given source,
 * and clears those fields again on unbind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PaintSortFragment$$ViewBinder<T extends PaintSortFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the quoted field name is
    // the text used in that failure message.
    view = finder.findRequiredView(source, R.id.gridview_sort, "field 'gridview_sort'");
    target.gridview_sort = finder.castView(view, R.id.gridview_sort, "field 'gridview_sort'");
    view = finder.findRequiredView(source, R.id.analysis_gridview_sort, "field 'analysis_gridview_sort'");
    target.analysis_gridview_sort = finder.castView(view, R.id.analysis_gridview_sort, "field 'analysis_gridview_sort'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.fl_sort, "field 'fl_sort'");
    target.fl_sort = finder.castView(view, R.id.fl_sort, "field 'fl_sort'");
  }

  /**
   * Nulls the same four fields that bind set, so the fragment keeps no references to views after
   * they are released.
   */
  @Override public void unbind(T target) {
    target.gridview_sort = null;
    target.analysis_gridview_sort = null;
    target.tv_answer = null;
    target.fl_sort = null;
  }
}
