/*
 * Looks up each bound view of a HomeWorkActivity in the given source and assigns it to the
 * matching field, then clears those fields again on unbind. bind has to run after the layout
 * holding these ids is inflated, because every lookup is required and the quoted field name is
 * what the finder reports when a view is missing.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class HomeWorkActivity$$ViewBinder<T extends HomeWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The parent field is declared as a plain View, so it is assigned directly without the
    // castView step the other fields go through.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.tv_creat_homework, "field 'tv_creat_homework'");
    target.tv_creat_homework = finder.castView(view, R.id.tv_creat_homework, "field 'tv_creat_homework'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views once binding ends.
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.img_filter = null;
    target.tv_creat_homework = null;
  }
}
