/*
 * Connects the course fragment's WebView, scroll view and drawing overlay to their layout ids on
 * bind. unbind clears the same three fields so the views can be released.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.common.views.PaletteView;

public class TeacherCourseFragment$$ViewBinder<T extends TeacherCourseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is missing. castView fails
        // the same way if the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (MyScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.pathView, "field 'pathView'");
        target.pathView = (PaletteView) finder.castView(view, R.id.pathView, "field 'pathView'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
        target.scrollView = null;
        target.pathView = null;
    }
}
