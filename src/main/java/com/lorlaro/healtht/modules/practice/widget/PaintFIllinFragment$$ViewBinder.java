/*
 * Stores the recycler view and the tv_right label of PaintFIllinFragment from its layout in bind,
 * failing with the quoted field name if an id is missing, and sets both fields back to null in
 * unbind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class PaintFIllinFragment$$ViewBinder<T extends PaintFIllinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_right = null;
  }
}
