/*
 * Connects the fourteen layout views of PreviewWorkActicity to its fields by resource id in bind,
 * and sets those fields back to null in unbind.
 */
package com.lorlaro.healtht.modules.performance.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PreviewWorkActicity$$ViewBinder<T extends PreviewWorkActicity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by its resource id in source and cast to its field's declared type.
   * findRequiredView fails with the quoted field name when an id is missing, so the layout must
   * contain all fourteen ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    target.recyclerView_painting = finder.castView(view, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    view = finder.findRequiredView(source, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
    target.sdv_analysis_music = finder.castView(view, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
    view = finder.findRequiredView(source, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
    target.sdv_analysis_painting = finder.castView(view, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
    view = finder.findRequiredView(source, R.id.tv_preview_all, "field 'tv_preview_all'");
    target.tv_preview_all = finder.castView(view, R.id.tv_preview_all, "field 'tv_preview_all'");
    view = finder.findRequiredView(source, R.id.tv_save_work, "field 'tv_save_work'");
    target.tv_save_work = finder.castView(view, R.id.tv_save_work, "field 'tv_save_work'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_music_score, "field 'tv_music_score'");
    target.tv_music_score = finder.castView(view, R.id.tv_music_score, "field 'tv_music_score'");
    view = finder.findRequiredView(source, R.id.tv_paint_score, "field 'tv_paint_score'");
    target.tv_paint_score = finder.castView(view, R.id.tv_paint_score, "field 'tv_paint_score'");
    view = finder.findRequiredView(source, R.id.tv_paint_drag, "field 'tv_paint_drag'");
    target.tv_paint_drag = finder.castView(view, R.id.tv_paint_drag, "field 'tv_paint_drag'");
    view = finder.findRequiredView(source, R.id.tv_music_drag, "field 'tv_music_drag'");
    target.tv_music_drag = finder.castView(view, R.id.tv_music_drag, "field 'tv_music_drag'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views after unbinding;
   * any of these fields read afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.al_main = null;
    target.recyclerView = null;
    target.recyclerView_painting = null;
    target.sdv_analysis_music = null;
    target.sdv_analysis_painting = null;
    target.tv_preview_all = null;
    target.tv_save_work = null;
    target.toolbar_title = null;
    target.tv_music_score = null;
    target.tv_paint_score = null;
    target.tv_paint_drag = null;
    target.tv_music_drag = null;
    target.ll_bottom = null;
    target.ll_nodata = null;
  }
}
