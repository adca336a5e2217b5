/*
 * Binds and releases the view fields of HomeworkFilterActivity for ButterKnife. bind looks up each
 * layout id in the given source and stores the view into the matching activity field. unbind
 * clears the same nine fields so the activity no longer holds those views.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

/**
 * The fields it writes are package-private on the activity, and this binder sits in the same
 * package, so it can assign them directly.
 */
public class HomeworkFilterActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.HomeworkFilterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each step does a required lookup, where the quoted text names the field in the failure message
   * if the id is absent from source. It then casts the view to the field's declared type. parent
   * is stored as a plain View, so it skips the cast.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_homework_filter_seme, "field 'rl_homework_filter_seme'");
    target.rl_homework_filter_seme = finder.castView(view, R.id.rl_homework_filter_seme, "field 'rl_homework_filter_seme'");
    view = finder.findRequiredView(source, R.id.tv_homework_filter_seme, "field 'tv_homework_filter_seme'");
    target.tv_homework_filter_seme = finder.castView(view, R.id.tv_homework_filter_seme, "field 'tv_homework_filter_seme'");
    view = finder.findRequiredView(source, R.id.rl_homework_filter_grade, "field 'rl_homework_filter_grade'");
    target.rl_homework_filter_grade = finder.castView(view, R.id.rl_homework_filter_grade, "field 'rl_homework_filter_grade'");
    view = finder.findRequiredView(source, R.id.tv_homework_filter_grade, "field 'tv_homework_filter_grade'");
    target.tv_homework_filter_grade = finder.castView(view, R.id.tv_homework_filter_grade, "field 'tv_homework_filter_grade'");
    view = finder.findRequiredView(source, R.id.gv_homework_textbook, "field 'gv_homework_textbook'");
    target.gv_homework_textbook = finder.castView(view, R.id.gv_homework_textbook, "field 'gv_homework_textbook'");
    view = finder.findRequiredView(source, R.id.gv_homework_cate, "field 'gv_homework_cate'");
    target.gv_homework_cate = finder.castView(view, R.id.gv_homework_cate, "field 'gv_homework_cate'");
    view = finder.findRequiredView(source, R.id.gv_homework_state, "field 'gv_homework_state'");
    target.gv_homework_state = finder.castView(view, R.id.gv_homework_state, "field 'gv_homework_state'");
    view = finder.findRequiredView(source, R.id.tv_homework_filter, "field 'tv_homework_filter'");
    target.tv_homework_filter = finder.castView(view, R.id.tv_homework_filter, "field 'tv_homework_filter'");
  }

  /**
   * Nulls every field that bind set, so the activity must not use them again until bind runs.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_homework_filter_seme = null;
    target.tv_homework_filter_seme = null;
    target.rl_homework_filter_grade = null;
    target.tv_homework_filter_grade = null;
    target.gv_homework_textbook = null;
    target.gv_homework_cate = null;
    target.gv_homework_state = null;
    target.tv_homework_filter = null;
  }
}
