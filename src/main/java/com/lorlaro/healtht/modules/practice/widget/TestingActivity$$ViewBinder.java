/*
 * Connects TestingActivity's view fields to views found by id in a source object, and detaches
 * them again. For most fields, bind runs a find-then-cast pair, and unbind nulls each of the same
 * fields. A field bound in bind but not cleared in unbind, or the reverse, puts the two lists out
 * of step, so a field must be added to or removed from both methods.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

/**
 * Typed on T, so the same binder serves TestingActivity and any subclass of it.
 */
public class TestingActivity$$ViewBinder<T extends TestingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the field's type; both put the quoted description in the message. The steps run in order, so
    // a failure part-way leaves the earlier fields already set.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'");
    target.sdv_hint_slide_right = finder.castView(view, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'content_view'");
    target.content_view = finder.castView(view, R.id.content_view, "field 'content_view'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
    target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'll_finish'");
    target.ll_finish = finder.castView(view, R.id.ll_finish, "field 'll_finish'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish'");
    target.iv_finish = finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
    view = finder.findRequiredView(source, R.id.fl_music_reupload, "field 'fl_music_reupload'");
    target.fl_music_reupload = finder.castView(view, R.id.fl_music_reupload, "field 'fl_music_reupload'");
    view = finder.findRequiredView(source, R.id.tv_pause, "field 'tv_pause'");
    target.tv_pause = finder.castView(view, R.id.tv_pause, "field 'tv_pause'");
    view = finder.findRequiredView(source, R.id.practice_num, "field 'practice_num'");
    target.practice_num = finder.castView(view, R.id.practice_num, "field 'practice_num'");
    view = finder.findRequiredView(source, R.id.iv_audio_record, "field 'iv_audio_record'");
    target.iv_audio_record = finder.castView(view, R.id.iv_audio_record, "field 'iv_audio_record'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.tv_longclick, "field 'tv_longclick'");
    target.tv_longclick = finder.castView(view, R.id.tv_longclick, "field 'tv_longclick'");
    view = finder.findRequiredView(source, R.id.tv_finish_or_scantron, "field 'tv_finish_or_scantron'");
    target.tv_finish_or_scantron = finder.castView(view, R.id.tv_finish_or_scantron, "field 'tv_finish_or_scantron'");
    view = finder.findRequiredView(source, R.id.iv_collect_or_remove, "field 'iv_collect_or_remove'");
    target.iv_collect_or_remove = finder.castView(view, R.id.iv_collect_or_remove, "field 'iv_collect_or_remove'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_e_book_mulu, "field 'tv_e_book_mulu'");
    target.tv_e_book_mulu = finder.castView(view, R.id.tv_e_book_mulu, "field 'tv_e_book_mulu'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'fl_bottom'");
    target.fl_bottom = finder.castView(view, R.id.fl_bottom, "field 'fl_bottom'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_start_exam, "field 'iv_start_exam'");
    target.iv_start_exam = finder.castView(view, R.id.iv_start_exam, "field 'iv_start_exam'");
    view = finder.findRequiredView(source, R.id.voiceLine, "field 'voiceLine'");
    target.voiceLine = finder.castView(view, R.id.voiceLine, "field 'voiceLine'");
    view = finder.findRequiredView(source, R.id.fl_record, "field 'fl_record'");
    target.fl_record = finder.castView(view, R.id.fl_record, "field 'fl_record'");
    view = finder.findRequiredView(source, R.id.iv_animation, "field 'iv_animation'");
    target.iv_animation = finder.castView(view, R.id.iv_animation, "field 'iv_animation'");
    // v_bg is given the found view directly, with no castView, so that field must be declared as
    // View or a supertype of it.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.v_bg = view;
    view = finder.findRequiredView(source, R.id.ll_preview_del, "field 'll_preview_del'");
    target.ll_preview_del = finder.castView(view, R.id.ll_preview_del, "field 'll_preview_del'");
    view = finder.findRequiredView(source, R.id.ll_preview_change, "field 'll_preview_change'");
    target.ll_preview_change = finder.castView(view, R.id.ll_preview_change, "field 'll_preview_change'");
  }

  /**
   * Clears every field set in bind so the target no longer holds the views; it neither removes the
   * views nor touches anything else on the target.
   */
  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.sdv_hint_slide_right = null;
    target.viewpager = null;
    target.content_view = null;
    target.tv_timer = null;
    target.ll_collect = null;
    target.ll_finish = null;
    target.iv_finish = null;
    target.fl_music_reupload = null;
    target.tv_pause = null;
    target.practice_num = null;
    target.iv_audio_record = null;
    target.tv_collect = null;
    target.tv_longclick = null;
    target.tv_finish_or_scantron = null;
    target.iv_collect_or_remove = null;
    target.toolbar_title = null;
    target.tv_e_book_mulu = null;
    target.fl_bottom = null;
    target.ll_bottom = null;
    target.iv_start_exam = null;
    target.voiceLine = null;
    target.fl_record = null;
    target.iv_animation = null;
    target.v_bg = null;
    target.ll_preview_del = null;
    target.ll_preview_change = null;
  }
}
