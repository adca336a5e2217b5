/*
 * Binds the seven view fields of a PaintMatchColorFragment to views found by id in the given
 * source, and clears them again on unbind. bind fills each field with a required view cast to the
 * field's type. unbind sets every field back to null, so the fragment holds no view references
 * after its view goes away.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PaintMatchColorFragment$$ViewBinder<T extends PaintMatchColorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_match_color_score, "field 'tv_match_color_score'");
    target.tv_match_color_score = finder.castView(view, R.id.tv_match_color_score, "field 'tv_match_color_score'");
    view = finder.findRequiredView(source, R.id.fl_fill, "field 'fl_fill'");
    target.fl_fill = finder.castView(view, R.id.fl_fill, "field 'fl_fill'");
    view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
    target.image_p = finder.castView(view, R.id.image_p, "field 'image_p'");
    view = finder.findRequiredView(source, R.id.image_fill, "field 'image_fill'");
    target.image_fill = finder.castView(view, R.id.image_fill, "field 'image_fill'");
    view = finder.findRequiredView(source, R.id.list_fill, "field 'list_fill'");
    target.list_fill = finder.castView(view, R.id.list_fill, "field 'list_fill'");
    view = finder.findRequiredView(source, R.id.list_match_color_analysis, "field 'list_match_color_analysis'");
    target.list_match_color_analysis = finder.castView(view, R.id.list_match_color_analysis, "field 'list_match_color_analysis'");
    view = finder.findRequiredView(source, R.id.ll_analysis_match_color, "field 'll_analysis_match_color'");
    target.ll_analysis_match_color = finder.castView(view, R.id.ll_analysis_match_color, "field 'll_analysis_match_color'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind assigns; a field added to bind needs a matching line here.
    target.tv_match_color_score = null;
    target.fl_fill = null;
    target.image_p = null;
    target.image_fill = null;
    target.list_fill = null;
    target.list_match_color_analysis = null;
    target.ll_analysis_match_color = null;
  }
}
