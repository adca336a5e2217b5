/*
 * Binds PitchActivity's pitch view, duration text switcher, play/pause image, seek bar and back
 * image to their layout ids. Unbind nulls the same five fields.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PitchActivity$$ViewBinder<T extends PitchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout missing any of these ids fails at bind time
   * instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_view, "field 'mPitchView'");
    target.mPitchView = finder.castView(view, R.id.pv_view, "field 'mPitchView'");
    view = finder.findRequiredView(source, R.id.tv_music_duration, "field 'mTextSwitcher'");
    target.mTextSwitcher = finder.castView(view, R.id.tv_music_duration, "field 'mTextSwitcher'");
    view = finder.findRequiredView(source, R.id.iv_music_state, "field 'iv_music_state'");
    target.iv_music_state = finder.castView(view, R.id.iv_music_state, "field 'iv_music_state'");
    view = finder.findRequiredView(source, R.id.sb_proess, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.sb_proess, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * The fields cleared here are the same five assigned in bind, so the activity keeps no view
   * references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mPitchView = null;
    target.mTextSwitcher = null;
    target.iv_music_state = null;
    target.mSeekBar = null;
    target.iv_back = null;
  }
}
