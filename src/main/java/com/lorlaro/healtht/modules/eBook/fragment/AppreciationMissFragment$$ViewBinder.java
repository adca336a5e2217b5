/*
 * Copies the required recyclerView view into the fragment's field in bind and sets it back to null
 * in unbind.
 */
package com.lorlaro.healtht.modules.eBook.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AppreciationMissFragment$$ViewBinder<T extends AppreciationMissFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the layout has no recyclerView id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
