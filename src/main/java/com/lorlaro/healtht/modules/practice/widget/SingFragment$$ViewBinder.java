/*
 * Connects SingFragment's three view fields to views looked up by id in a source object, casting
 * each to its field's type, and nulls them again on unbind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class SingFragment$$ViewBinder<T extends SingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes the finder throw, naming the field from this
    // description string.
    view = finder.findRequiredView(source, R.id.ll_hlv_music, "field 'll_hlv_music'");
    target.ll_hlv_music = finder.castView(view, R.id.ll_hlv_music, "field 'll_hlv_music'");
    view = finder.findRequiredView(source, R.id.multiple_music_content, "field 'multiple_music_content'");
    target.multiple_music_content = finder.castView(view, R.id.multiple_music_content, "field 'multiple_music_content'");
    view = finder.findRequiredView(source, R.id.hlv_music, "field 'hlv_music'");
    target.hlv_music = finder.castView(view, R.id.hlv_music, "field 'hlv_music'");
  }

  @Override
  public void unbind(T target) {
    target.ll_hlv_music = null;
    target.multiple_music_content = null;
    target.hlv_music = null;
  }
}
