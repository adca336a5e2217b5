/*
 * Fills the eight view fields of an EBookMusicFragment from a layout source and clears them again.
 * bind looks up each required view by its id and casts it into the matching field of the target.
 * unbind sets the same eight fields back to null. The fragment's fields must stay non-private so
 * this class can assign them.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.HorizontalListView;

public class EBookMusicFragment$$ViewBinder<T extends EBookMusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup reuses the single local view. The quoted field description is what ButterKnife
    // reports when the id is missing from the source, so bind fails on the first absent view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_e_book_unit, "field 'tv_e_book_unit'");
    target.tv_e_book_unit = finder.castView(view, R.id.tv_e_book_unit, "field 'tv_e_book_unit'");
    view = finder.findRequiredView(source, R.id.tv_e_book_analysis_title, "field 'tv_e_book_analysis_title'");
    target.tv_e_book_analysis_title = finder.castView(view, R.id.tv_e_book_analysis_title, "field 'tv_e_book_analysis_title'");
    view = finder.findRequiredView(source, R.id.tv_e_book_analysis, "field 'tv_e_book_analysis'");
    target.tv_e_book_analysis = finder.castView(view, R.id.tv_e_book_analysis, "field 'tv_e_book_analysis'");
    view = finder.findRequiredView(source, R.id.tv_e_book_xiangguan, "field 'tv_e_book_xiangguan'");
    target.tv_e_book_xiangguan = finder.castView(view, R.id.tv_e_book_xiangguan, "field 'tv_e_book_xiangguan'");
    view = finder.findRequiredView(source, R.id.ll_hlv_music, "field 'll_hlv_music'");
    target.ll_hlv_music = finder.castView(view, R.id.ll_hlv_music, "field 'll_hlv_music'");
    view = finder.findRequiredView(source, R.id.hlv_music, "field 'hlv_music'");
    target.hlv_music = finder.castView(view, R.id.hlv_music, "field 'hlv_music'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.fl_music, "field 'fl_music'");
    target.fl_music = finder.castView(view, R.id.fl_music, "field 'fl_music'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the fragment no longer refers to the views after unbinding.
    // Any code that uses these fields later must check for null.
    target.tv_e_book_unit = null;
    target.tv_e_book_analysis_title = null;
    target.tv_e_book_analysis = null;
    target.tv_e_book_xiangguan = null;
    target.ll_hlv_music = null;
    target.hlv_music = null;
    target.webview = null;
    target.fl_music = null;
  }
}
