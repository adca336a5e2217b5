/*
 * Looks up four required views in the source by resource id, casts each one and stores it in the
 * matching field of the target activity. unbind sets those same four fields back to null, so the
 * activity stops holding the views.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class StudentGrowUpDetailActivity$$ViewBinder<T extends StudentGrowUpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent. The description string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_fliter, "field 'tv_fliter'");
    target.tv_fliter = finder.castView(view, R.id.tv_fliter, "field 'tv_fliter'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
  }

  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.recyclerView = null;
    target.tv_fliter = null;
    target.tv_add = null;
  }
}
