/*
 * Copies the fragment's views into its fields. bind looks up each required view by id in the given
 * source, casts it to the field's type and stores it on the target. unbind nulls the same five
 * fields so the target no longer holds the views. The string passed with each lookup names the
 * field in the error raised when that view cannot be found or cast.
 */
package com.lorlaro.healtht.modules.main.fragment;

import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class HomeworkScoreFragment$$ViewBinder<T extends HomeworkScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is kept as a plain View, so unlike the other four fields it is stored without a cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.ll_homework_score_changeclass, "field 'll_homework_score_changeclass'");
    target.ll_homework_score_changeclass = (LinearLayout) finder.castView(view, R.id.ll_homework_score_changeclass, "field 'll_homework_score_changeclass'");
    view = finder.findRequiredView(source, R.id.tv_homework_score_changeclass, "field 'tv_homework_score_changeclass'");
    target.tv_homework_score_changeclass = (TextView) finder.castView(view, R.id.tv_homework_score_changeclass, "field 'tv_homework_score_changeclass'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.parent = null;
    target.ll_homework_score_changeclass = null;
    target.tv_homework_score_changeclass = null;
    target.mSearchView = null;
    target.recyclerView = null;
  }
}
