/*
 * Copies each view of ExamFilterActivity's layout into the matching field of the activity, and
 * clears those fields again. bind looks up every id in source through the finder, which requires
 * the view to be present, and casts it to the field's type. unbind sets the same nine fields back
 * to null, so the activity must not use them after unbinding.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class ExamFilterActivity$$ViewBinder<T extends ExamFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup. The string passed with each id names the
        // target field, so a missing or wrongly typed view can be reported against that field.
        View view;
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        // parent is kept as a plain View, so unlike every other field here it is assigned without
        // a cast.
        target.parent = view;
        view = finder.findRequiredView(source, R.id.rl_exam_filter_time, "field 'rl_exam_filter_time'");
        target.rl_exam_filter_time = (RelativeLayout) finder.castView(view, R.id.rl_exam_filter_time, "field 'rl_exam_filter_time'");
        view = finder.findRequiredView(source, R.id.tv_exam_filter_time, "field 'tv_exam_filter_time'");
        target.tv_exam_filter_time = (TextView) finder.castView(view, R.id.tv_exam_filter_time, "field 'tv_exam_filter_time'");
        view = finder.findRequiredView(source, R.id.rl_exam_filter_grade, "field 'rl_exam_filter_grade'");
        target.rl_exam_filter_grade = (RelativeLayout) finder.castView(view, R.id.rl_exam_filter_grade, "field 'rl_exam_filter_grade'");
        view = finder.findRequiredView(source, R.id.tv_exam_filter_grade, "field 'tv_exam_filter_grade'");
        target.tv_exam_filter_grade = (TextView) finder.castView(view, R.id.tv_exam_filter_grade, "field 'tv_exam_filter_grade'");
        view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
        target.gv_exam_textbook = (MyGridView) finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
        view = finder.findRequiredView(source, R.id.gv_exam_level, "field 'gv_exam_level'");
        target.gv_exam_level = (MyGridView) finder.castView(view, R.id.gv_exam_level, "field 'gv_exam_level'");
        view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
        target.gv_exam_cate = (MyGridView) finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
        view = finder.findRequiredView(source, R.id.tv_exam_filter, "field 'tv_exam_filter'");
        target.tv_exam_filter = (TextView) finder.castView(view, R.id.tv_exam_filter, "field 'tv_exam_filter'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views. Any field added to bind
        // needs a matching line here, or it keeps pointing at the old view.
        target.parent = null;
        target.rl_exam_filter_time = null;
        target.tv_exam_filter_time = null;
        target.rl_exam_filter_grade = null;
        target.tv_exam_filter_grade = null;
        target.gv_exam_textbook = null;
        target.gv_exam_level = null;
        target.gv_exam_cate = null;
        target.tv_exam_filter = null;
    }
}
