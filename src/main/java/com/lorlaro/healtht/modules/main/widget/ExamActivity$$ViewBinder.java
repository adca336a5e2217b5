/*
 * Binds the views of ExamActivity's layout into its fields and releases them again. bind looks up
 * nine required views by id in the source, casts each one to its field's declared type and assigns
 * it on the target. unbind sets the same nine fields back to null. bind needs the layout to be in
 * place already, and each field's name and type here must match the annotated field in
 * ExamActivity.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class ExamActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.ExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. findRequiredView fails with the quoted
    // field description when an id is absent, so a layout missing any of these ids cannot be
    // bound.
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = (ImageView) finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.ll_exam_changeclass, "field 'll_exam_changeclass'");
    target.ll_exam_changeclass = (LinearLayout) finder.castView(view, R.id.ll_exam_changeclass, "field 'll_exam_changeclass'");
    view = finder.findRequiredView(source, R.id.tv_exam_changeclass, "field 'tv_exam_changeclass'");
    target.tv_exam_changeclass = (TextView) finder.castView(view, R.id.tv_exam_changeclass, "field 'tv_exam_changeclass'");
    // iv_exam_layout is cast to TextView, matching the field's declared type in ExamActivity, so
    // the view with this id must be a TextView or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_exam_layout, "field 'iv_exam_layout'");
    target.iv_exam_layout = (TextView) finder.castView(view, R.id.iv_exam_layout, "field 'iv_exam_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the activity from holding views after unbinding, and any later
    // use of these fields sees null.
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.img_filter = null;
    target.ll_exam_changeclass = null;
    target.tv_exam_changeclass = null;
    target.iv_exam_layout = null;
  }
}
