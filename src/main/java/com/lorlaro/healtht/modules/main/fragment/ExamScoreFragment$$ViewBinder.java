/*
 * Connects ExamScoreFragment's view fields to the views in its inflated layout and releases them
 * again. bind looks up each required id in source, casts the view to the field's type and assigns
 * it, and it throws if an id is missing. unbind sets the same five fields to null, so the fragment
 * keeps no view references after its views are gone.
 */
package com.lorlaro.healtht.modules.main.fragment;

import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class ExamScoreFragment$$ViewBinder<T extends ExamScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    // parent is a plain View, so it is assigned without castView.
    target.parent = view;
    view = finder.findRequiredView(source, R.id.ll_exam_score_changeclass, "field 'll_exam_score_changeclass'");
    target.ll_exam_score_changeclass = finder.castView(view, R.id.ll_exam_score_changeclass, "field 'll_exam_score_changeclass'");
    view = finder.findRequiredView(source, R.id.tv_exam_score_changeclass, "field 'tv_exam_score_changeclass'");
    target.tv_exam_score_changeclass = finder.castView(view, R.id.tv_exam_score_changeclass, "field 'tv_exam_score_changeclass'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.parent = null;
    target.ll_exam_score_changeclass = null;
    target.tv_exam_score_changeclass = null;
    target.mSearchView = null;
    target.recyclerView = null;
  }
}
