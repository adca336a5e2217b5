/*
 * Wires the three view fields of AppreciationDetailActivity to views looked up by id in the given
 * source, and releases them again. bind finds each id with findRequiredView, which reports the
 * quoted field description if the id is absent, then casts the view to the field's type. unbind
 * nulls the same three fields so the activity stops holding its views.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class AppreciationDetailActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.eBook.widget.AppreciationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share'");
    target.image_share = (ImageView) finder.castView(view, R.id.image_share, "field 'image_share'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
  }

  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.image_share = null;
    target.mTablayout = null;
  }
}
