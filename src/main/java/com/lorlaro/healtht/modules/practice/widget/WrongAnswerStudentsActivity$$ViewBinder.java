/*
 * ButterKnife binding for WrongAnswerStudentsActivity. bind finds four required views by id and
 * casts each into the matching field: the type, name and grade labels and the EasyRecyclerView.
 * unbind sets all four back to null.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class WrongAnswerStudentsActivity$$ViewBinder<T extends WrongAnswerStudentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so every one of these ids
    // must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.tv_homework_type, "field 'tv_homework_type'");
    target.tv_homework_type = finder.castView(view, R.id.tv_homework_type, "field 'tv_homework_type'");
    view = finder.findRequiredView(source, R.id.tv_homework_name, "field 'tv_homework_name'");
    target.tv_homework_name = finder.castView(view, R.id.tv_homework_name, "field 'tv_homework_name'");
    view = finder.findRequiredView(source, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    target.tv_homework_grade = finder.castView(view, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    // The cast is to the field's declared type, so the recyclerView id must be an EasyRecyclerView
    // in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tv_homework_type = null;
    target.tv_homework_name = null;
    target.tv_homework_grade = null;
    target.recyclerView = null;
  }
}
