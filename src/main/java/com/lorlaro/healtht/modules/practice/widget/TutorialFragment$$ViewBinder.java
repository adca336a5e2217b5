/*
 * ButterKnife binding for TutorialFragment. bind looks up the required fl_main view in the source
 * and casts it into the field, and unbind nulls the field so the fragment drops its view
 * reference.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main, "field 'fl_main'");
    target.fl_main = finder.castView(view, R.id.fl_main, "field 'fl_main'");
  }

  @Override public void unbind(T target) {
    target.fl_main = null;
  }
}
