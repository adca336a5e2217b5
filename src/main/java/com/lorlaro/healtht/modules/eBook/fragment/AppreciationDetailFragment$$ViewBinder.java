/*
 * Copies three views from the inflated layout into the fragment's parent, mSearchView and
 * recyclerView fields in bind, and sets those fields back to null in unbind.
 */
package com.lorlaro.healtht.modules.eBook.fragment;

import androidx.appcompat.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AppreciationDetailFragment$$ViewBinder<T extends AppreciationDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so all three ids must exist in
   * the layout; castView converts each found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.parent = null;
    target.mSearchView = null;
    target.recyclerView = null;
  }
}
