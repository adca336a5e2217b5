/*
 * Wires the recyclerView and tv_to_dianzi fields of AppreciationFilterResultActivity to views
 * found by id in the given source, casting each to its field type, and nulls both in unbind. A
 * missing id makes findRequiredView fail with the quoted field description.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class AppreciationFilterResultActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.eBook.widget.AppreciationFilterResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_to_dianzi, "field 'tv_to_dianzi'");
    target.tv_to_dianzi = (TextView) finder.castView(view, R.id.tv_to_dianzi, "field 'tv_to_dianzi'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity no longer references its views.
    target.recyclerView = null;
    target.tv_to_dianzi = null;
  }
}
