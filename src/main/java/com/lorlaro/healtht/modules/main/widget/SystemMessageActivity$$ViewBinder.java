/*
 * Binds the recyclerView and tv_del fields of a SystemMessageActivity to the views with those ids
 * in the given source, casting them to EasyRecyclerView and TextView, and sets both fields back to
 * null in unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del'");
    target.tv_del = (TextView) finder.castView(view, R.id.tv_del, "field 'tv_del'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_del = null;
  }
}
