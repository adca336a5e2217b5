/*
 * Looks up the four views that CheckExamActivity needs by resource id and stores them in the
 * activity's bound fields, then clears those fields on unbind. Each lookup goes through the finder
 * and is then cast to the field's declared type. The quoted field name describes the failure if a
 * view is missing or has the wrong type.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

/**
 * bind and unbind handle the same four fields, so a field bound in one must also be handled in the
 * other.
 */
public class CheckExamActivity$$ViewBinder<T extends CheckExamActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
        target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
        view = (View)finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
        target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
        view = (View)finder.findRequiredView(source, R.id.tv_check_exam_miss, "field 'tv_check_exam_miss'");
        target.tv_check_exam_miss = (TextView) finder.castView(view, R.id.tv_check_exam_miss, "field 'tv_check_exam_miss'");
        view = (View)finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
        target.mTablayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    }

    @Override
    public void unbind(T target) {
        target.al_main = null;
        target.rel_tool_bar = null;
        target.tv_check_exam_miss = null;
        target.mTablayout = null;
    }
}
