/*
 * Binds the filter activity's annotated view fields to views in its layout, and clears them again.
 * bind looks up each id with findRequiredView and then casts it to the field's declared type with
 * castView. Both calls get a description string that names the field. unbind sets the same
 * eighteen fields back to null. bind therefore needs a source that already holds the inflated
 * layout. In ButterKnife, a required id that is absent makes bind throw instead of leaving the
 * field null.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;

@SuppressWarnings("all")
public class FliterRecordActivity$$ViewBinder<T extends FliterRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view, so the assignment order has no effect on the result. Every
   * field is filled before bind returns, or none are usable, because the first missing id aborts
   * the method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is declared as a plain View, so it is assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rl_end_day, "field 'rl_end_day'");
    target.rl_end_day = (RelativeLayout) finder.castView(view, R.id.rl_end_day, "field 'rl_end_day'");
    view = finder.findRequiredView(source, R.id.rl_start_day, "field 'rl_start_day'");
    target.rl_start_day = (RelativeLayout) finder.castView(view, R.id.rl_start_day, "field 'rl_start_day'");
    // castView checks the found view against the custom MyGridView type, so the layout element for
    // this id must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.gv_recode_type, "field 'gv_recode_type'");
    target.gv_recode_type = (MyGridView) finder.castView(view, R.id.gv_recode_type, "field 'gv_recode_type'");
    view = finder.findRequiredView(source, R.id.text_music, "field 'text_music'");
    target.text_music = (TextView) finder.castView(view, R.id.text_music, "field 'text_music'");
    view = finder.findRequiredView(source, R.id.text_paint, "field 'text_paint'");
    target.text_paint = (TextView) finder.castView(view, R.id.text_paint, "field 'text_paint'");
    view = finder.findRequiredView(source, R.id.text_all, "field 'text_all'");
    target.text_all = (TextView) finder.castView(view, R.id.text_all, "field 'text_all'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_grow_up_filter, "field 'tv_grow_up_filter'");
    target.tv_grow_up_filter = (TextView) finder.castView(view, R.id.tv_grow_up_filter, "field 'tv_grow_up_filter'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'll_2'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_3 = (LinearLayout) finder.castView(view, R.id.ll_3, "field 'll_3'");
    view = finder.findRequiredView(source, R.id.ll_lable, "field 'll_lable'");
    target.ll_lable = (LinearLayout) finder.castView(view, R.id.ll_lable, "field 'll_lable'");
    // The three TagFlowLayout fields hold the first, second and third levels of the nested tag
    // filter that the activity fills.
    view = finder.findRequiredView(source, R.id.tf_archive_type1, "field 'tf_archive_type1'");
    target.tf_archive_type1 = (TagFlowLayout) finder.castView(view, R.id.tf_archive_type1, "field 'tf_archive_type1'");
    view = finder.findRequiredView(source, R.id.tf_archive_type2, "field 'tf_archive_type2'");
    target.tf_archive_type2 = (TagFlowLayout) finder.castView(view, R.id.tf_archive_type2, "field 'tf_archive_type2'");
    view = finder.findRequiredView(source, R.id.tf_archive_type3, "field 'tf_archive_type3'");
    target.tf_archive_type3 = (TagFlowLayout) finder.castView(view, R.id.tf_archive_type3, "field 'tf_archive_type3'");
  }

  /**
   * After this runs, every bound field is null, so the activity must not touch these views again
   * unless bind is called once more.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.al_main = null;
    target.rl_end_day = null;
    target.rl_start_day = null;
    target.gv_recode_type = null;
    target.text_music = null;
    target.text_paint = null;
    target.text_all = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_grow_up_filter = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_lable = null;
    target.tf_archive_type1 = null;
    target.tf_archive_type2 = null;
    target.tf_archive_type3 = null;
  }
}
