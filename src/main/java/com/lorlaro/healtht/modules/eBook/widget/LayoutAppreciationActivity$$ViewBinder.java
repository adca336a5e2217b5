/*
 * Binds the views of LayoutAppreciationActivity's layout into its package-visible fields, and
 * clears them again. bind looks up each required id in the source through the Finder and casts it
 * to the field's declared type. unbind nulls the same nine fields, so the two methods must stay in
 * step whenever a bound field is added or removed.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class LayoutAppreciationActivity$$ViewBinder<T extends LayoutAppreciationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the id and a description naming the target field, so a missing view can be
   * reported by field name. castView repeats both, so a type mismatch names the same field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is assigned straight from the lookup without castView because its field is declared
    // as a plain View.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_appreciation_layout_end, "field 'rl_appreciation_layout_end'");
    target.rl_appreciation_layout_end = finder.castView(view, R.id.rl_appreciation_layout_end, "field 'rl_appreciation_layout_end'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_layout_end, "field 'tv_appreciation_layout_end'");
    target.tv_appreciation_layout_end = finder.castView(view, R.id.tv_appreciation_layout_end, "field 'tv_appreciation_layout_end'");
    view = finder.findRequiredView(source, R.id.rl_appreciation_layout_grade, "field 'rl_appreciation_layout_grade'");
    target.rl_appreciation_layout_grade = finder.castView(view, R.id.rl_appreciation_layout_grade, "field 'rl_appreciation_layout_grade'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_layout_grade, "field 'tv_appreciation_layout_grade'");
    target.tv_appreciation_layout_grade = finder.castView(view, R.id.tv_appreciation_layout_grade, "field 'tv_appreciation_layout_grade'");
    view = finder.findRequiredView(source, R.id.rl_appreciation_layout_time, "field 'rl_appreciation_layout_time'");
    target.rl_appreciation_layout_time = finder.castView(view, R.id.rl_appreciation_layout_time, "field 'rl_appreciation_layout_time'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_layout_time, "field 'tv_appreciation_layout_time'");
    target.tv_appreciation_layout_time = finder.castView(view, R.id.tv_appreciation_layout_time, "field 'tv_appreciation_layout_time'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    // mygridview is cast to the app's MyGridView type, so the view under this id in the layout
    // must be that class.
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_layout_sure, "field 'tv_appreciation_layout_sure'");
    target.tv_appreciation_layout_sure = finder.castView(view, R.id.tv_appreciation_layout_sure, "field 'tv_appreciation_layout_sure'");
  }

  /**
   * Drops the activity's references to its views after unbinding; the views themselves are not
   * changed.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_appreciation_layout_end = null;
    target.tv_appreciation_layout_end = null;
    target.rl_appreciation_layout_grade = null;
    target.tv_appreciation_layout_grade = null;
    target.rl_appreciation_layout_time = null;
    target.tv_appreciation_layout_time = null;
    target.mygridview = null;
    target.tv_appreciation_layout_sure = null;
  }
}
