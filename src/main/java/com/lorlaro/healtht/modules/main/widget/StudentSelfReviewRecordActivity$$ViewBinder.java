/*
 * Binds the recyclerView field of a StudentSelfReviewRecordActivity to the view with id
 * recyclerView in the given source, casting it to EasyRecyclerView, and sets the field back to
 * null in unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class StudentSelfReviewRecordActivity$$ViewBinder<T extends StudentSelfReviewRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
