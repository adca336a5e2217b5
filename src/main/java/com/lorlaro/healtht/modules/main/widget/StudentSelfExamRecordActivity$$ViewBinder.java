/*
 * Generated ButterKnife binder that attaches the layout's required recycler view to the activity's
 * recyclerView field and nulls it on unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class StudentSelfExamRecordActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.StudentSelfExamRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Required lookup; the quoted field text identifies the field if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
