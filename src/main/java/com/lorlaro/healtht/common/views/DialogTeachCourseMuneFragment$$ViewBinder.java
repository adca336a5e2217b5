/*
 * Connects the course menu dialog's list and go button to DialogTeachCourseMuneFragment fields,
 * throwing if either id is missing. unbind nulls them so the fragment drops the old views.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class DialogTeachCourseMuneFragment$$ViewBinder<T extends DialogTeachCourseMuneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_music, "field 'list_music'");
    target.list_music = finder.castView(view, R.id.list_music, "field 'list_music'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  @Override
  public void unbind(T target) {
    target.list_music = null;
    target.tv_goto = null;
  }
}
