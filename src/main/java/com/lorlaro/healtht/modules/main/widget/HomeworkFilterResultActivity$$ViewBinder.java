/*
 * Wires HomeworkFilterResultActivity's recyclerView field to the view with id recyclerView. bind
 * finds that view (it must exist), casts it and stores it in the target's field, and unbind sets
 * the field back to null.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class HomeworkFilterResultActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.HomeworkFilterResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
