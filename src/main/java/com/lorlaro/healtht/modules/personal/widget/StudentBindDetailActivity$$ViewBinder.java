/*
 * Connects the activity's view fields to views in its layout. bind looks up each id in the source
 * through the finder and casts the view to the field's type. unbind clears the same seven fields,
 * so the activity no longer holds the views.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class StudentBindDetailActivity$$ViewBinder<T extends StudentBindDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id stops binding at that field, and
   * the quoted string names the field in that failure. The parent field is assigned uncast, as a
   * plain View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = (View) finder.findRequiredView(source, R.id.tv_total_bind, "field 'tv_total_bind'");
    target.tv_total_bind = (TextView) finder.castView(view, R.id.tv_total_bind, "field 'tv_total_bind'");
    view = (View) finder.findRequiredView(source, R.id.fl_choose_grade, "field 'fl_choose_grade'");
    target.fl_choose_grade = (ImageView) finder.castView(view, R.id.fl_choose_grade, "field 'fl_choose_grade'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_point_tip, "field 'tv_point_tip'");
    target.tv_point_tip = (TextView) finder.castView(view, R.id.tv_point_tip, "field 'tv_point_tip'");
    view = (View) finder.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'");
    target.iv_tip = (ImageView) finder.castView(view, R.id.iv_tip, "field 'iv_tip'");
    view = (View) finder.findRequiredView(source, R.id.ll_bind_task, "field 'll_bind_task'");
    target.ll_bind_task = (LinearLayout) finder.castView(view, R.id.ll_bind_task, "field 'll_bind_task'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.tv_total_bind = null;
    target.fl_choose_grade = null;
    target.recyclerView = null;
    target.tv_point_tip = null;
    target.iv_tip = null;
    target.ll_bind_task = null;
  }
}
