/*
 * Connects the nine view fields of ReviewClassDetailActivity to layout views by id through
 * ButterKnife's Finder, and releases them again. bind looks up each required view in source and
 * casts it to the field's declared type. unbind nulls every one of those fields, so the activity
 * holds no references to its views afterwards.
 */
package com.lorlaro.healtht.modules.particulars.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class ReviewClassDetailActivity$$ViewBinder<T extends ReviewClassDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and its message includes the quoted field
        // description; parent needs no cast because the field is a plain View.
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = finder.findRequiredView(source, R.id.rl_date, "field 'rl_date'");
        // castView checks the found view against RelativeLayout and names the field if the types
        // do not match.
        target.rl_date = (RelativeLayout) finder.castView(view, R.id.rl_date, "field 'rl_date'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
        target.tv_1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv_1'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
        target.tv_2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv_2'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
        target.tv_3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv_3'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same set that bind filled, so any field added to bind also
        // needs a line here.
        target.parent = null;
        target.rl_date = null;
        target.recyclerView = null;
        target.tv_date = null;
        target.toolbar_title = null;
        target.tv_title = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
    }
}
