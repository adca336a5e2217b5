/*
 * Links the activity's tab layout field to its view. bind finds the view with id tab_layout in the
 * source, fails if it is absent, and casts it into mTablayout. unbind sets the field back to null.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class TrackRecordActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.TrackRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTablayout = null;
  }
}
