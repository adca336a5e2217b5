/*
 * Binds the fragment's recyclerView and ll_music fields to their views by id through ButterKnife's
 * Finder. A missing required view makes binding fail. unbind clears both references.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class SingleTestingFragment$$ViewBinder<T extends com.lorlaro.healtht.modules.practice.widget.SingleTestingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_music, "field 'll_music'");
    target.ll_music = finder.castView(view, R.id.ll_music, "field 'll_music'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these lets the fragment release its views after they are gone.
    target.recyclerView = null;
    target.ll_music = null;
  }
}
