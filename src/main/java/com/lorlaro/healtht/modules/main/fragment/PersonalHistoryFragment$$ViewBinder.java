/*
 * Connects the personal-history fragment's fields to the views in its inflated layout. bind looks
 * up each id, casts the view to the field's type and stores it on the target. unbind sets the same
 * six fields back to null.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

/**
 * The type parameter allows the binder to serve PersonalHistoryFragment or any subclass of it.
 */
public class PersonalHistoryFragment$$ViewBinder<T extends PersonalHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field so that a missing id fails with a readable message. parent is
        // kept as a plain View, so it needs no cast.
        view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = (View) finder.findRequiredView(source, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
        // castView checks that the found view is a RelativeLayout before it is assigned, and fails
        // with the quoted field name if it is not.
        target.rl_track_record_choose_stage = (RelativeLayout) finder.castView(view, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
        view = (View) finder.findRequiredView(source, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
        target.tv_track_record_choose_stage = (TextView) finder.castView(view, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
        view = (View) finder.findRequiredView(source, R.id.rl_track_record_choose_grade, "field 'rl_track_record_choose_grade'");
        target.rl_track_record_choose_grade = (RelativeLayout) finder.castView(view, R.id.rl_track_record_choose_grade, "field 'rl_track_record_choose_grade'");
        view = (View) finder.findRequiredView(source, R.id.tv_track_record_choose_grade, "field 'tv_track_record_choose_grade'");
        target.tv_track_record_choose_grade = (TextView) finder.castView(view, R.id.tv_track_record_choose_grade, "field 'tv_track_record_choose_grade'");
        view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        // gridview has the custom MyGridView type. A layout entry of any other class fails here.
        target.gridview = (MyGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the destroyed views, so they are
        // not reached after the view is gone.
        target.parent = null;
        target.rl_track_record_choose_stage = null;
        target.tv_track_record_choose_stage = null;
        target.rl_track_record_choose_grade = null;
        target.tv_track_record_choose_grade = null;
        target.gridview = null;
    }
}
