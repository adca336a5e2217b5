/*
 * Attaches the activity's view fields to the views of its inflated layout and detaches them again.
 * bind looks up each of the ten resource ids through the supplied ButterKnife finder, casts each
 * view to its field's declared type, and stores it on the target. unbind sets those same ten
 * fields back to null so the target stops holding view references.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class ExamLibraryFilterActivity$$ViewBinder<T extends ExamLibraryFilterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field-declaration order. findRequiredView throws if an id is absent from
     * source, and the quoted description names the field in that error, so the layout must contain
     * every one of these ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        // No castView step is needed here because the parent field is declared as a plain View.
        target.parent = view;
        view = finder.findRequiredView(source, R.id.rl_exam_reel_time, "field 'rl_exam_reel_time'");
        // castView reports a type mismatch against the same field description, so each id must
        // point to a view of the field's declared class, such as RelativeLayout here.
        target.rl_exam_reel_time = (RelativeLayout) finder.castView(view, R.id.rl_exam_reel_time, "field 'rl_exam_reel_time'");
        view = finder.findRequiredView(source, R.id.tv_exam_reel_time, "field 'tv_exam_reel_time'");
        target.tv_exam_reel_time = (TextView) finder.castView(view, R.id.tv_exam_reel_time, "field 'tv_exam_reel_time'");
        view = finder.findRequiredView(source, R.id.rl_exam_reel_grade, "field 'rl_exam_reel_grade'");
        target.rl_exam_reel_grade = (RelativeLayout) finder.castView(view, R.id.rl_exam_reel_grade, "field 'rl_exam_reel_grade'");
        view = finder.findRequiredView(source, R.id.tv_exam_reel_grade, "field 'tv_exam_reel_grade'");
        target.tv_exam_reel_grade = (TextView) finder.castView(view, R.id.tv_exam_reel_grade, "field 'tv_exam_reel_grade'");
        view = finder.findRequiredView(source, R.id.rl_exam_reel_sou, "field 'rl_exam_reel_sou'");
        target.rl_exam_reel_sou = (RelativeLayout) finder.castView(view, R.id.rl_exam_reel_sou, "field 'rl_exam_reel_sou'");
        view = finder.findRequiredView(source, R.id.tv_exam_reel_sou, "field 'tv_exam_reel_sou'");
        target.tv_exam_reel_sou = (TextView) finder.castView(view, R.id.tv_exam_reel_sou, "field 'tv_exam_reel_sou'");
        view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
        target.gv_exam_textbook = (MyGridView) finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
        view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
        target.gv_exam_cate = (MyGridView) finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
        view = finder.findRequiredView(source, R.id.tv_exam_reel_search, "field 'tv_exam_reel_search'");
        target.tv_exam_reel_search = (TextView) finder.castView(view, R.id.tv_exam_reel_search, "field 'tv_exam_reel_search'");
    }

    /**
     * Clears exactly the ten fields that bind assigns, leaving no view reference behind after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.parent = null;
        target.rl_exam_reel_time = null;
        target.tv_exam_reel_time = null;
        target.rl_exam_reel_grade = null;
        target.tv_exam_reel_grade = null;
        target.rl_exam_reel_sou = null;
        target.tv_exam_reel_sou = null;
        target.gv_exam_textbook = null;
        target.gv_exam_cate = null;
        target.tv_exam_reel_search = null;
    }
}
