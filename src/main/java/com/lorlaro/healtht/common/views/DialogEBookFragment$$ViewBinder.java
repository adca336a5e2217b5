/*
 * Connects the four views of the e-book dialog layout to the matching DialogEBookFragment fields,
 * and later releases them. bind must run on an inflated view before the fragment uses those
 * fields.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class DialogEBookFragment$$ViewBinder<T extends DialogEBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent. castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.grid_unit, "field 'grid_unit'");
    target.grid_unit = finder.castView(view, R.id.grid_unit, "field 'grid_unit'");
    view = finder.findRequiredView(source, R.id.list_music, "field 'list_music'");
    target.list_music = finder.castView(view, R.id.list_music, "field 'list_music'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its references to the old view hierarchy.
    target.grid_unit = null;
    target.list_music = null;
    target.tv_goto = null;
    target.tv_no_data = null;
  }
}
