/*
 * Binds the activity's six view fields to views found by resource id in the given source, casting
 * five of them to their declared widget types, and clears the same six fields on unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

/**
 * ButterKnife finds this class by the activity's class name plus the $$ViewBinder suffix, so the
 * name has to keep that form.
 */
public class ClassTrackRecordActivity$$ViewBinder<T extends ClassTrackRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from the source,
        // so every id here must exist in the layout; parent stays a plain View and needs no cast.
        view = (android.view.View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = (android.view.View) finder.findRequiredView(source, R.id.rl_grade_record_list_seme, "field 'rl_grade_record_list_seme'");
        target.rl_grade_record_list_seme = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_grade_record_list_seme, "field 'rl_grade_record_list_seme'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_grade_record_list_seme, "field 'tv_grade_record_list_seme'");
        target.tv_grade_record_list_seme = (android.widget.TextView) finder.castView(view, R.id.tv_grade_record_list_seme, "field 'tv_grade_record_list_seme'");
        view = (android.view.View) finder.findRequiredView(source, R.id.rl_grade_record_list_grade, "field 'rl_grade_record_list_grade'");
        target.rl_grade_record_list_grade = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_grade_record_list_grade, "field 'rl_grade_record_list_grade'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_grade_record_list_grade, "field 'tv_grade_record_list_grade'");
        target.tv_grade_record_list_grade = (android.widget.TextView) finder.castView(view, R.id.tv_grade_record_list_grade, "field 'tv_grade_record_list_grade'");
        view = (android.view.View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's hold on its views, so any use of these fields
        // after unbind meets null.
        target.parent = null;
        target.rl_grade_record_list_seme = null;
        target.tv_grade_record_list_seme = null;
        target.rl_grade_record_list_grade = null;
        target.tv_grade_record_list_grade = null;
        target.recyclerView = null;
    }

}
