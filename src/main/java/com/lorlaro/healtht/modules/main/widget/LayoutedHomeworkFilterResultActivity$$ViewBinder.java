/*
 * ButterKnife binder for LayoutedHomeworkFilterResultActivity. On bind it looks up the required
 * recyclerView by id and casts it into the activity's field. On unbind it clears that field so the
 * activity no longer holds the view.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class LayoutedHomeworkFilterResultActivity$$ViewBinder<T extends LayoutedHomeworkFilterResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
