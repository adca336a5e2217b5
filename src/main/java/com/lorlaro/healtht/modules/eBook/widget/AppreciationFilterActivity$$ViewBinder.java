/*
 * Wires the six view fields of AppreciationFilterActivity to views looked up by id in the given
 * source, and releases them again. bind requires every id to be present and casts each view to its
 * field type. unbind clears the same six fields, so both methods must list the same fields.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class AppreciationFilterActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.eBook.widget.AppreciationFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    // parent is declared as a plain View, so the found view is stored without castView.
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_appreication_filter_time, "field 'rl_appreication_filter_time'");
    target.rl_appreication_filter_time = (RelativeLayout) finder.castView(view, R.id.rl_appreication_filter_time, "field 'rl_appreication_filter_time'");
    view = finder.findRequiredView(source, R.id.tv_appreication_filter_time, "field 'tv_appreication_filter_time'");
    target.tv_appreication_filter_time = (TextView) finder.castView(view, R.id.tv_appreication_filter_time, "field 'tv_appreication_filter_time'");
    view = finder.findRequiredView(source, R.id.gv_state, "field 'gv_state'");
    // gv_state and gv_grade are cast to the app's MyGridView, so the layout must use that class
    // for these ids or the cast fails.
    target.gv_state = (MyGridView) finder.castView(view, R.id.gv_state, "field 'gv_state'");
    view = finder.findRequiredView(source, R.id.gv_grade, "field 'gv_grade'");
    target.gv_grade = (MyGridView) finder.castView(view, R.id.gv_grade, "field 'gv_grade'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_filter, "field 'tv_appreciation_filter'");
    target.tv_appreciation_filter = (TextView) finder.castView(view, R.id.tv_appreciation_filter, "field 'tv_appreciation_filter'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field here drops the activity's references to the views bind attached.
    target.parent = null;
    target.rl_appreication_filter_time = null;
    target.tv_appreication_filter_time = null;
    target.gv_state = null;
    target.gv_grade = null;
    target.tv_appreciation_filter = null;
  }
}
