/*
 * Binds seven views from the layout held by source to the package-visible fields of EBookActivity,
 * and clears them again. bind looks each view up by id and casts it to the field's type. unbind
 * sets every one of those fields back to null, so the activity must not touch them after
 * unbinding.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class EBookActivity$$ViewBinder<T extends EBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup, and the next line casts each result into its field.
    // If the layout lacks a required view, ButterKnife throws an exception carrying the quoted
    // field description, so every id here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_more, "field 'tv_appreciation_more'");
    target.tv_appreciation_more = finder.castView(view, R.id.tv_appreciation_more, "field 'tv_appreciation_more'");
    view = finder.findRequiredView(source, R.id.list_appreciation, "field 'list_appreciation'");
    target.list_appreciation = finder.castView(view, R.id.list_appreciation, "field 'list_appreciation'");
    view = finder.findRequiredView(source, R.id.tv_no_appreciation, "field 'tv_no_appreciation'");
    target.tv_no_appreciation = finder.castView(view, R.id.tv_no_appreciation, "field 'tv_no_appreciation'");
    view = finder.findRequiredView(source, R.id.tv_ebook_more, "field 'tv_ebook_more'");
    target.tv_ebook_more = finder.castView(view, R.id.tv_ebook_more, "field 'tv_ebook_more'");
    view = finder.findRequiredView(source, R.id.gv_ebook_other, "field 'gv_ebook_other'");
    target.gv_ebook_other = finder.castView(view, R.id.gv_ebook_other, "field 'gv_ebook_other'");
  }

  @Override
  public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollview = null;
    target.tv_appreciation_more = null;
    target.list_appreciation = null;
    target.tv_no_appreciation = null;
    target.tv_ebook_more = null;
    target.gv_ebook_other = null;
  }
}
