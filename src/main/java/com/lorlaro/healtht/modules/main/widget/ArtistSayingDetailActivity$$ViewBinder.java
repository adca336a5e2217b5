/*
 * Copies the web view, reload panel and share icon out of the inflated layout into the matching
 * fields of the detail activity. findRequiredView fails on an absent id, and castView converts
 * each view to its field's type. unbind sets the same three fields back to null so the activity
 * stops holding those views.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class ArtistSayingDetailActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.ArtistSayingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_information, "field 'wv_information'");
    target.wv_information = finder.castView(view, R.id.wv_information, "field 'wv_information'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share'");
    target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
  }

  @Override public void unbind(T target) {
    target.wv_information = null;
    target.reload = null;
    target.image_share = null;
  }
}
