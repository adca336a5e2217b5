/*
 * Connects the fragment's recyclerView field to the view with id recyclerView when the layout is
 * bound, and sets that field back to null on unbind so the fragment no longer holds the view.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class HomeworkMissStudentFragment$$ViewBinder<T extends com.lorlaro.healtht.modules.main.fragment.HomeworkMissStudentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
