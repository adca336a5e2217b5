/*
 * Connects CourseFilterActivity to its layout through ButterKnife. bind looks up ten views by
 * resource id in the given source and stores each one, cast where needed, in the matching
 * package-visible field of the activity. unbind clears the same ten fields, so the activity stops
 * holding the views.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class CourseFilterActivity$$ViewBinder<T extends CourseFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a missing id fails at bind time with an error
   * naming the field, not later as a null. castView then converts the plain View to the field's
   * declared type, such as RelativeLayout, TextView or MyGridView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field parent is declared as a plain View, so it is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_exam_reel_time, "field 'rl_exam_reel_time'");
    target.rl_exam_reel_time = finder.castView(view, R.id.rl_exam_reel_time, "field 'rl_exam_reel_time'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_time, "field 'tv_exam_reel_time'");
    target.tv_exam_reel_time = finder.castView(view, R.id.tv_exam_reel_time, "field 'tv_exam_reel_time'");
    view = finder.findRequiredView(source, R.id.rl_exam_reel_grade, "field 'rl_exam_reel_grade'");
    target.rl_exam_reel_grade = finder.castView(view, R.id.rl_exam_reel_grade, "field 'rl_exam_reel_grade'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_grade, "field 'tv_exam_reel_grade'");
    target.tv_exam_reel_grade = finder.castView(view, R.id.tv_exam_reel_grade, "field 'tv_exam_reel_grade'");
    view = finder.findRequiredView(source, R.id.rl_exam_reel_sou, "field 'rl_exam_reel_sou'");
    target.rl_exam_reel_sou = finder.castView(view, R.id.rl_exam_reel_sou, "field 'rl_exam_reel_sou'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_sou, "field 'tv_exam_reel_sou'");
    target.tv_exam_reel_sou = finder.castView(view, R.id.tv_exam_reel_sou, "field 'tv_exam_reel_sou'");
    view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    target.gv_exam_textbook = finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    target.gv_exam_cate = finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    view = finder.findRequiredView(source, R.id.tv_exam_reel_search, "field 'tv_exam_reel_search'");
    target.tv_exam_reel_search = finder.castView(view, R.id.tv_exam_reel_search, "field 'tv_exam_reel_search'");
  }

  /**
   * Sets to null every field that bind assigned; a field added to bind also has to be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_exam_reel_time = null;
    target.tv_exam_reel_time = null;
    target.rl_exam_reel_grade = null;
    target.tv_exam_reel_grade = null;
    target.rl_exam_reel_sou = null;
    target.tv_exam_reel_sou = null;
    target.gv_exam_textbook = null;
    target.gv_exam_cate = null;
    target.tv_exam_reel_search = null;
  }
}
