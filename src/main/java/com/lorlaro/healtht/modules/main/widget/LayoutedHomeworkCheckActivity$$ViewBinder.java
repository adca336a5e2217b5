/*
 * Looks up the view with id recyclerView in the bound source and stores it, cast to the field's
 * declared type, in the activity's recyclerView field. unbind sets that field back to null so the
 * activity no longer holds the view.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import com.lorlaro.healtht.R;

public class LayoutedHomeworkCheckActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.LayoutedHomeworkCheckActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;
    }
}
