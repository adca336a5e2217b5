/*
 * Connects the scantron dialog's two lists and their two frames to DialogScantroFragment fields,
 * and nulls them again on unbind.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class DialogScantroFragment$$ViewBinder<T extends DialogScantroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    target.recyclerView_painting = finder.castView(view, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    // The frame fields are declared as View, so the found view is assigned without a cast.
    // findRequiredView still throws if the id is missing.
    view = finder.findRequiredView(source, R.id.fl_music, "field 'fl_music'");
    target.fl_music = view;
    view = finder.findRequiredView(source, R.id.fl_painting, "field 'fl_painting'");
    target.fl_painting = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its references to the old view hierarchy.
    target.recyclerView = null;
    target.recyclerView_painting = null;
    target.fl_music = null;
    target.fl_painting = null;
  }
}
