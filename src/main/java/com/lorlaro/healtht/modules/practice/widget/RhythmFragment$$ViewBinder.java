/*
 * Binds RhythmFragment's three view fields to views found by id in the given source, and nulls
 * them again in unbind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.VisualBitView;

public class RhythmFragment$$ViewBinder<T extends RhythmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with a message naming the quoted field. castView
    // returns the view as the field's type.
    view = finder.findRequiredView(source, R.id.iv_high, "field 'iv_high'");
    target.iv_high = finder.castView(view, R.id.iv_high, "field 'iv_high'");
    view = finder.findRequiredView(source, R.id.visual_bit, "field 'visual_bit'");
    target.visual_bit = finder.castView(view, R.id.visual_bit, "field 'visual_bit'");
    view = finder.findRequiredView(source, R.id.fl_visual_bit, "field 'fl_visual_bit'");
    target.fl_visual_bit = finder.castView(view, R.id.fl_visual_bit, "field 'fl_visual_bit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its view references.
    target.iv_high = null;
    target.visual_bit = null;
    target.fl_visual_bit = null;
  }
}
