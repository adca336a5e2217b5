/*
 * Fills the single recyclerView field of a MusicPracticeFragment from its layout source, failing
 * with the quoted field name if the id is missing. unbind sets the field back to null.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class MusicPracticeFragment$$ViewBinder<T extends MusicPracticeFragment> implements ButterKnife.ViewBinder<T> {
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
