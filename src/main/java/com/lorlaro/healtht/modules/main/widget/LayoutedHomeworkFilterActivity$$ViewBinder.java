/*
 * Binds the seven view fields of the filter activity from its layout by id. Each view is located
 * with findRequiredView, so ButterKnife fails with the quoted field description if an id is
 * missing from the layout. Every field except parent is cast to its declared type; parent is
 * stored as a plain View and needs no cast. unbind sets all seven fields back to null so the
 * activity stops holding its views.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import com.lorlaro.healtht.R;

public class LayoutedHomeworkFilterActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.LayoutedHomeworkFilterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = finder.findRequiredView(source, R.id.rl_homeworded_filter_time, "field 'rl_homeworded_filter_time'");
        target.rl_homeworded_filter_time = finder.castView(view, R.id.rl_homeworded_filter_time, "field 'rl_homeworded_filter_time'");
        view = finder.findRequiredView(source, R.id.tv_homeworded_filter_time, "field 'tv_homeworded_filter_time'");
        target.tv_homeworded_filter_time = finder.castView(view, R.id.tv_homeworded_filter_time, "field 'tv_homeworded_filter_time'");
        view = finder.findRequiredView(source, R.id.gv_homeworked_state, "field 'gv_homeworked_state'");
        target.gv_homeworked_state = finder.castView(view, R.id.gv_homeworked_state, "field 'gv_homeworked_state'");
        view = finder.findRequiredView(source, R.id.gv_homeworked_type, "field 'gv_homeworked_type'");
        target.gv_homeworked_type = finder.castView(view, R.id.gv_homeworked_type, "field 'gv_homeworked_type'");
        view = finder.findRequiredView(source, R.id.gv_homeworked_grade, "field 'gv_homeworked_grade'");
        target.gv_homeworked_grade = finder.castView(view, R.id.gv_homeworked_grade, "field 'gv_homeworked_grade'");
        view = finder.findRequiredView(source, R.id.tv_homeworked_filter, "field 'tv_homeworked_filter'");
        target.tv_homeworked_filter = finder.castView(view, R.id.tv_homeworked_filter, "field 'tv_homeworked_filter'");
    }

    /**
     * Clears exactly the fields set in bind; a field added to bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {

        target.parent = null;
        target.rl_homeworded_filter_time = null;
        target.tv_homeworded_filter_time = null;
        target.gv_homeworked_state = null;
        target.gv_homeworked_type = null;
        target.gv_homeworked_grade = null;
        target.tv_homeworked_filter = null;
    }
}
