/*
 * Binds the nine view fields of TeachingCoursewareListActivity to their layout views and clears
 * them again. bind looks up each view by id in source, casts it to the field's type and assigns it
 * to the target. unbind sets every one of those fields back to null.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class TeachingCoursewareListActivity$$ViewBinder<T extends TeachingCoursewareListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup. The quoted field name is only used to build
    // the error message when a view is missing or has the wrong type.
    View view;
    // findRequiredView fails straight away if the id is absent from source, so a layout without
    // any of these ids cannot be bound. The parent field is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    // castView checks the view against the field's declared type, so a layout that changes a
    // widget's class fails here rather than at a later use.
    target.al_main = finder.<AppBarLayout>castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.<RelativeLayout>castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.<SearchView>castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<EasyRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_exam_changeclass, "field 'll_exam_changeclass'");
    target.ll_exam_changeclass = finder.<LinearLayout>castView(view, R.id.ll_exam_changeclass, "field 'll_exam_changeclass'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.<LinearLayout>castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_change, "field 'tv_exam_reel_change'");
    target.tv_exam_reel_change = finder.<TextView>castView(view, R.id.tv_exam_reel_change, "field 'tv_exam_reel_change'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.<ImageView>castView(view, R.id.img_filter, "field 'img_filter'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, so the activity no longer holds its views after
    // unbind.
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.ll_exam_changeclass = null;
    target.ll_search = null;
    target.tv_exam_reel_change = null;
    target.img_filter = null;
  }
}
