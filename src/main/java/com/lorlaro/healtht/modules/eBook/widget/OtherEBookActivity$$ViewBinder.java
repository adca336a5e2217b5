/*
 * Binds the filter image and the list view of OtherEBookActivity by id, and sets both to null on
 * unbind. The list field is filled from the view whose id is recyclerView.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class OtherEBookActivity$$ViewBinder<T extends OtherEBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'erv_other_book'");
    target.erv_other_book = finder.castView(view, R.id.recyclerView, "field 'erv_other_book'");
  }

  @Override
  public void unbind(T target) {
    target.img_filter = null;
    target.erv_other_book = null;
  }
}
