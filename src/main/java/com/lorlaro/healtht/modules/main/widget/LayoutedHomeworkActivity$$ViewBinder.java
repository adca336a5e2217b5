/*
 * Connects the views of a LayoutedHomeworkActivity to its fields. bind looks up each view id in
 * the source through the finder, casts it to the field's declared type and stores it on the
 * target. unbind sets the same nine fields back to null so the target no longer holds the views.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

/**
 * The target's fields are package-private, which lets this class in the same package assign them
 * directly.
 */
public class LayoutedHomeworkActivity$$ViewBinder<T extends LayoutedHomeworkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is declared as a plain View, so it is stored without the castView step the other
    // fields go through.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.iv_layouted_homework_layout, "field 'iv_layouted_homework_layout'");
    target.iv_layouted_homework_layout = (TextView) finder.castView(view, R.id.iv_layouted_homework_layout, "field 'iv_layouted_homework_layout'");
    view = finder.findRequiredView(source, R.id.ll_layouted_homework_changeclass, "field 'll_layouted_homework_changeclass'");
    target.ll_layouted_homework_changeclass = (LinearLayout) finder.castView(view, R.id.ll_layouted_homework_changeclass, "field 'll_layouted_homework_changeclass'");
    // The quoted description names the Java field, not the view id. So a missing R.id.search view
    // or a failed cast is reported against mSearchView.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_layouted_homework_changeclass, "field 'tv_layouted_homework_changeclass'");
    target.tv_layouted_homework_changeclass = (TextView) finder.castView(view, R.id.tv_layouted_homework_changeclass, "field 'tv_layouted_homework_changeclass'");
    view = finder.findRequiredView(source, R.id.rel_homework_filter, "field 'rel_homework_filter'");
    target.rel_homework_filter = (RelativeLayout) finder.castView(view, R.id.rel_homework_filter, "field 'rel_homework_filter'");
  }

  @Override
  public void unbind(T target) {
    // Each bound field is nulled, mirroring bind one for one; a field added to bind without a
    // matching line here would keep its view after unbind.
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.iv_layouted_homework_layout = null;
    target.ll_layouted_homework_changeclass = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.tv_layouted_homework_changeclass = null;
    target.rel_homework_filter = null;
  }
}
