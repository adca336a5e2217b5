/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view when bound, and clears it
 * again on unbind so the fragment drops its view reference.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PaintingPracticeFragment$$ViewBinder<T extends PaintingPracticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // findRequiredView fails when the id is absent, so the field is never left null after a
    // successful bind.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
