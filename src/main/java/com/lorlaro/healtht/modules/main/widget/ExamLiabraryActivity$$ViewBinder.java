/*
 * Connects the view fields of ExamLiabraryActivity to the views of a layout and releases them
 * again. bind looks up each id in the given source through the ButterKnife finder and casts the
 * view to the field's type. unbind sets the same nine fields back to null, so both methods must
 * list the same fields.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class ExamLiabraryActivity$$ViewBinder<T extends ExamLiabraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every one of these ids must exist in the
    // bound layout; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    // parent is declared as a plain View, so it is assigned without a cast.
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_exam_changeclass, "field 'll_exam_changeclass'");
    target.ll_exam_changeclass = finder.castView(view, R.id.ll_exam_changeclass, "field 'll_exam_changeclass'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_change, "field 'tv_exam_reel_change'");
    target.tv_exam_reel_change = finder.castView(view, R.id.tv_exam_reel_change, "field 'tv_exam_reel_change'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.tv_creat_exam, "field 'tv_creat_exam'");
    target.tv_creat_exam = finder.castView(view, R.id.tv_creat_exam, "field 'tv_creat_exam'");
  }

  /**
   * After this call the activity's view fields are null, so no code may touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.ll_exam_changeclass = null;
    target.tv_exam_reel_change = null;
    target.img_filter = null;
    target.tv_creat_exam = null;
  }
}
