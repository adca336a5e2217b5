/*
 * Binds the activity's annotated view fields to views in the inflated layout and releases them
 * again. The bind method looks up each id in the source, and the unbind method clears the same
 * nine fields.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;

import com.lorlaro.healtht.R;

public class AppreciationTaskActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.eBook.widget.AppreciationTaskActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in the source and, for typed fields, cast to the field's declared
   * type. The quoted field name is used in the error message if the view is absent.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The parent field is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_appreciation_changeclass, "field 'll_appreciation_changeclass'");
    target.ll_appreciation_changeclass = finder.castView(view, R.id.ll_appreciation_changeclass, "field 'll_appreciation_changeclass'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_reel_change, "field 'tv_appreciation_reel_change'");
    target.tv_appreciation_reel_change = finder.castView(view, R.id.tv_appreciation_reel_change, "field 'tv_appreciation_reel_change'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.tv_creat_appreciation, "field 'tv_creat_appreciation'");
    target.tv_creat_appreciation = finder.castView(view, R.id.tv_creat_appreciation, "field 'tv_creat_appreciation'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer holds references to
   * the views. Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.ll_appreciation_changeclass = null;
    target.tv_appreciation_reel_change = null;
    target.img_filter = null;
    target.tv_creat_appreciation = null;
  }
}
