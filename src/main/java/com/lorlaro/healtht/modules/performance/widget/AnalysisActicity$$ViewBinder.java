/*
 * Fills the activity's view fields from a layout and clears them again, using the ButterKnife
 * ViewBinder contract. bind must run before any code that reads these fields, and unbind
 * afterwards drops every reference. Each field pairs a layout id with a cast to the field's
 * declared type, so a layout change must keep ids and view classes in step with the activity's
 * fields.
 */
package com.lorlaro.healtht.modules.performance.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.circleprogress.DonutProgress3;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;

/**
 * The type bound T extends AnalysisActicity, so the generated code can write the activity's
 * package-private fields directly. Renaming, retyping or making a field private there needs the
 * same change here.
 */
public class AnalysisActicity$$ViewBinder<T extends AnalysisActicity> extends Object implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
        target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
        view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate'");
        target.ll_evaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (MyEasyRecycleView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recyclerView_painting, "field 'recyclerView_painting'");
        target.recyclerView_painting = (MyEasyRecycleView) finder.castView(view, R.id.recyclerView_painting, "field 'recyclerView_painting'");
        view = finder.findRequiredView(source, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
        target.sdv_analysis_music = (TextView) finder.castView(view, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
        view = finder.findRequiredView(source, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
        target.sdv_analysis_painting = (TextView) finder.castView(view, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
        view = finder.findRequiredView(source, R.id.v_divide, "field 'v_divide'");
        // v_divide is declared as a plain View, so the looked-up view is assigned without the
        // castView type check.
        target.v_divide = view;
        view = finder.findRequiredView(source, R.id.fl_use_time, "field 'fl_use_time'");
        target.fl_use_time = (FrameLayout) finder.castView(view, R.id.fl_use_time, "field 'fl_use_time'");
        view = finder.findRequiredView(source, R.id.text_type, "field 'text_type'");
        target.text_type = (TextView) finder.castView(view, R.id.text_type, "field 'text_type'");
        view = finder.findRequiredView(source, R.id.dp_progress, "field 'dp_progress'");
        target.dp_progress = (DonutProgress3) finder.castView(view, R.id.dp_progress, "field 'dp_progress'");
        view = finder.findRequiredView(source, R.id.tv_time_used, "field 'tv_time_used'");
        target.tv_time_used = (TextView) finder.castView(view, R.id.tv_time_used, "field 'tv_time_used'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = (TextView) finder.castView(view, R.id.tv_score, "field 'tv_score'");
        view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
        target.tv_evaluate = (TextView) finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
        view = finder.findRequiredView(source, R.id.ll_footer, "field 'll_footer'");
        target.ll_footer = (LinearLayout) finder.castView(view, R.id.ll_footer, "field 'll_footer'");
        view = finder.findRequiredView(source, R.id.tv_music_score, "field 'tv_music_score'");
        target.tv_music_score = (TextView) finder.castView(view, R.id.tv_music_score, "field 'tv_music_score'");
        view = finder.findRequiredView(source, R.id.tv_paint_score, "field 'tv_paint_score'");
        target.tv_paint_score = (TextView) finder.castView(view, R.id.tv_paint_score, "field 'tv_paint_score'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = (TextView) finder.castView(view, R.id.tv_error, "field 'tv_error'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
        target.head_view = (LinearLayout) finder.castView(view, R.id.head_view, "field 'head_view'");
        view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
        target.ll_nodata = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    }

    @Override
    public void unbind(T target) {
        target.al_main = null;
        target.ll_evaluate = null;
        target.recyclerView = null;
        target.recyclerView_painting = null;
        target.sdv_analysis_music = null;
        target.sdv_analysis_painting = null;
        target.v_divide = null;
        target.fl_use_time = null;
        target.text_type = null;
        target.dp_progress = null;
        target.tv_time_used = null;
        target.tv_score = null;
        target.tv_evaluate = null;
        target.ll_footer = null;
        target.tv_music_score = null;
        target.tv_paint_score = null;
        target.tv_error = null;
        target.tv_all = null;
        target.toolbar_title = null;
        target.head_view = null;
        target.ll_nodata = null;
        target.ll_bottom = null;
    }
}
