/*
 * Fills the fragment's seven view fields from its layout through ButterKnife and clears them
 * again. bind looks up each id as a required view and casts it to the field's type, so a layout
 * missing any of these ids fails during bind rather than on first use. unbind sets every field
 * back to null so the fragment no longer holds the views.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;

public class PaintFillColorFragment$$ViewBinder<T extends PaintFillColorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and cast in the order the fields are declared. The description string
   * passed with each id only names the field in the error raised when the view is absent or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_fill, "field 'image_fill'");
    target.image_fill = finder.castView(view, R.id.image_fill, "field 'image_fill'");
    view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
    target.image_p = finder.castView(view, R.id.image_p, "field 'image_p'");
    view = finder.findRequiredView(source, R.id.list_fill, "field 'list_fill'");
    target.list_fill = finder.castView(view, R.id.list_fill, "field 'list_fill'");
    view = finder.findRequiredView(source, R.id.fl_fill, "field 'fl_fill'");
    target.fl_fill = finder.castView(view, R.id.fl_fill, "field 'fl_fill'");
    view = finder.findRequiredView(source, R.id.analysis_fl_fill, "field 'analysis_fl_fill'");
    target.analysis_fl_fill = finder.castView(view, R.id.analysis_fl_fill, "field 'analysis_fl_fill'");
    view = finder.findRequiredView(source, R.id.analysis_image_p, "field 'analysis_image_p'");
    target.analysis_image_p = finder.castView(view, R.id.analysis_image_p, "field 'analysis_image_p'");
    view = finder.findRequiredView(source, R.id.analysis_image_fill, "field 'analysis_image_fill'");
    target.analysis_image_fill = finder.castView(view, R.id.analysis_image_fill, "field 'analysis_image_fill'");
  }

  @Override public void unbind(T target) {
    target.image_fill = null;
    target.image_p = null;
    target.list_fill = null;
    target.fl_fill = null;
    target.analysis_fl_fill = null;
    target.analysis_image_p = null;
    target.analysis_image_fill = null;
  }
}
