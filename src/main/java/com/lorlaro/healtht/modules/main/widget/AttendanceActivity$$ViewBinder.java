/*
 * Copies four views from the attendance layout into the activity. parent is stored as a plain View
 * without a cast, while the create and filter icons and the EasyRecyclerView are cast to their
 * field types. findRequiredView fails on a missing id. unbind nulls all four fields so the
 * activity no longer references them after its views go away.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class AttendanceActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.img_creat, "field 'img_creat'");
    target.img_creat = finder.castView(view, R.id.img_creat, "field 'img_creat'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
  }

  @Override public void unbind(T target) {
    target.parent = null;
    target.img_creat = null;
    target.recyclerView = null;
    target.img_filter = null;
  }
}
