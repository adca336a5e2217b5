/*
 * Binds the four view fields of a PaintPuzzleFragment to views found by id under the given source,
 * and clears those fields again on unbind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PaintPuzzleFragment$$ViewBinder<T extends PaintPuzzleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the quoted field name is
    // the text used in that failure message.
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.puzzleLayout, "field 'puzzleLayout'");
    target.puzzleLayout = finder.castView(view, R.id.puzzleLayout, "field 'puzzleLayout'");
    view = finder.findRequiredView(source, R.id.iv_puzzle_right_anwer, "field 'iv_puzzle_right_anwer'");
    target.iv_puzzle_right_anwer = finder.castView(view, R.id.iv_puzzle_right_anwer, "field 'iv_puzzle_right_anwer'");
    view = finder.findRequiredView(source, R.id.image_load, "field 'image_load'");
    target.image_load = finder.castView(view, R.id.image_load, "field 'image_load'");
  }

  /**
   * Nulls the same four fields that bind set, so the fragment keeps no references to views after
   * they are released.
   */
  @Override public void unbind(T target) {
    target.tv_answer = null;
    target.puzzleLayout = null;
    target.iv_puzzle_right_anwer = null;
    target.image_load = null;
  }
}
