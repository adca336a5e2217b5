/*
 * Wires the three views of ArtActActivity from the layout: bind looks up each required view by id,
 * casts it to the field's type and stores it on the target, passing the field name so a failed
 * lookup can say which field it was for.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class ArtActActivity$$ViewBinder<T extends ArtActActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.tv_creat_act, "field 'tv_creat_act'");
    target.tv_creat_act = finder.castView(view, R.id.tv_creat_act, "field 'tv_creat_act'");
  }

  /**
   * Clears the same three fields that bind set, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.img_filter = null;
    target.tv_creat_act = null;
  }
}
