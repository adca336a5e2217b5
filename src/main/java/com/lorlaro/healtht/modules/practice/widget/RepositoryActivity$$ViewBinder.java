/*
 * Connects RepositoryActivity's four view fields to the views in its layout. bind looks up each id
 * in the source and assigns the result to the field, and unbind nulls the same fields so the
 * activity drops its view references.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class RepositoryActivity$$ViewBinder<T extends RepositoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: findRequiredView fails with an error naming the quoted field
        // when the id is missing from the layout. castView then returns the view as the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
        target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
        view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
        target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
        view = finder.findRequiredView(source, R.id.wv_repository, "field 'wv_repository'");
        target.wv_repository = finder.castView(view, R.id.wv_repository, "field 'wv_repository'");
        view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
        target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    }

    @Override
    public void unbind(T target) {
        target.al_main = null;
        target.rel_tool_bar = null;
        target.wv_repository = null;
        target.reload = null;
    }
}
