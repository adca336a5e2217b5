/*
 * Connects the activity's view fields to views in its inflated layout and releases them again.
 * bind looks up each of the five ids in the source, casts the view to the field's declared type
 * and stores it on the target; unbind clears the same five fields, so the fields are only usable
 * between the two calls.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class ChooseClassStartTeachActivity$$ViewBinder<T extends ChooseClassStartTeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is a required one, so ButterKnife's finder throws when the layout lacks the id
    // instead of leaving the field null; parent keeps the plain View type and needs no cast.
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_homework_layout_grade, "field 'rl_homework_layout_grade'");
    target.rl_homework_layout_grade = (RelativeLayout) finder.castView(view, R.id.rl_homework_layout_grade, "field 'rl_homework_layout_grade'");
    view = finder.findRequiredView(source, R.id.tv_homework_layout_grade, "field 'tv_homework_layout_grade'");
    target.tv_homework_layout_grade = (TextView) finder.castView(view, R.id.tv_homework_layout_grade, "field 'tv_homework_layout_grade'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = (MyGridView) finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.tv_homework_layout_sure, "field 'tv_homework_layout_sure'");
    target.tv_homework_layout_sure = (TextView) finder.castView(view, R.id.tv_homework_layout_sure, "field 'tv_homework_layout_sure'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views once it is unbound.
    target.parent = null;
    target.rl_homework_layout_grade = null;
    target.tv_homework_layout_grade = null;
    target.mygridview = null;
    target.tv_homework_layout_sure = null;
  }
}
