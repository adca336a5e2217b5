/*
 * Binds RhythmMonicaFragment's two view fields by id and nulls them in unbind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.VisualBitView;

public class RhythmMonicaFragment$$ViewBinder<T extends RhythmMonicaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field. castView
    // returns the view as the field's type.
    view = finder.findRequiredView(source, R.id.fl_visual_bit, "field 'fl_visual_bit'");
    target.fl_visual_bit = finder.castView(view, R.id.fl_visual_bit, "field 'fl_visual_bit'");
    view = finder.findRequiredView(source, R.id.visual_bit, "field 'visual_bit'");
    target.visual_bit = finder.castView(view, R.id.visual_bit, "field 'visual_bit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's view references.
    target.fl_visual_bit = null;
    target.visual_bit = null;
  }
}
