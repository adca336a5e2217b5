/*
 * bind looks up the required view with id webview in source, casts it, and stores it in the
 * target's webview field; unbind sets that field back to null.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class AppreciationFragment$$ViewBinder<T extends AppreciationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
