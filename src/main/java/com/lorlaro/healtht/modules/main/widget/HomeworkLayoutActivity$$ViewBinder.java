/*
 * Connects the views of the homework assignment screen to the activity's fields and releases them
 * again. bind looks up each required view by its resource id in source, casts it to the field's
 * declared type and stores it on target, and unbind sets the same thirteen fields back to null.
 * bind must run after the layout is inflated, because a lookup of a missing id fails instead of
 * leaving the field null.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;

/**
 * The type bound T is the activity, so the package-visible fields annotated with Bind can be
 * assigned directly here.
 */
public class HomeworkLayoutActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.HomeworkLayoutActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of steps finds a view in source and then casts it. The quoted field name is the
     * text used in the failure when the id is missing or the view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // parent is declared as a plain View, so it is stored without a castView step.
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = finder.findRequiredView(source, R.id.rl_homework_layout_start, "field 'rl_homework_layout_start'");
        target.rl_homework_layout_start = (RelativeLayout) finder.castView(view, R.id.rl_homework_layout_start, "field 'rl_homework_layout_start'");
        view = finder.findRequiredView(source, R.id.tv_homework_layout_start, "field 'tv_homework_layout_start'");
        target.tv_homework_layout_start = (TextView) finder.castView(view, R.id.tv_homework_layout_start, "field 'tv_homework_layout_start'");
        view = finder.findRequiredView(source, R.id.rl_homework_layout_end, "field 'rl_homework_layout_end'");
        target.rl_homework_layout_end = (RelativeLayout) finder.castView(view, R.id.rl_homework_layout_end, "field 'rl_homework_layout_end'");
        view = finder.findRequiredView(source, R.id.tv_homework_layout_end, "field 'tv_homework_layout_end'");
        target.tv_homework_layout_end = (TextView) finder.castView(view, R.id.tv_homework_layout_end, "field 'tv_homework_layout_end'");
        view = finder.findRequiredView(source, R.id.rl_homework_layout_grade, "field 'rl_homework_layout_grade'");
        target.rl_homework_layout_grade = (RelativeLayout) finder.castView(view, R.id.rl_homework_layout_grade, "field 'rl_homework_layout_grade'");
        view = finder.findRequiredView(source, R.id.tv_homework_layout_grade, "field 'tv_homework_layout_grade'");
        target.tv_homework_layout_grade = (TextView) finder.castView(view, R.id.tv_homework_layout_grade, "field 'tv_homework_layout_grade'");
        view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
        target.mygridview = (MyGridView) finder.castView(view, R.id.mygridview, "field 'mygridview'");
        view = finder.findRequiredView(source, R.id.tv_homework_layout_bytime, "field 'tv_homework_layout_bytime'");
        target.tv_homework_layout_bytime = (TextView) finder.castView(view, R.id.tv_homework_layout_bytime, "field 'tv_homework_layout_bytime'");
        view = finder.findRequiredView(source, R.id.tv_homework_layout_byweek, "field 'tv_homework_layout_byweek'");
        target.tv_homework_layout_byweek = (TextView) finder.castView(view, R.id.tv_homework_layout_byweek, "field 'tv_homework_layout_byweek'");
        view = finder.findRequiredView(source, R.id.ll_homework_layout_tip, "field 'll_homework_layout_tip'");
        target.ll_homework_layout_tip = (LinearLayout) finder.castView(view, R.id.ll_homework_layout_tip, "field 'll_homework_layout_tip'");
        view = finder.findRequiredView(source, R.id.mylistview, "field 'mylistview'");
        target.mylistview = (MyListView) finder.castView(view, R.id.mylistview, "field 'mylistview'");
        view = finder.findRequiredView(source, R.id.tv_homework_layout_sure, "field 'tv_homework_layout_sure'");
        target.tv_homework_layout_sure = (TextView) finder.castView(view, R.id.tv_homework_layout_sure, "field 'tv_homework_layout_sure'");
    }

    /**
     * Clears every field set in bind so the target no longer refers to its views once unbinding is
     * done; nothing here touches the views themselves.
     */
    @Override public void unbind(T target) {
        target.parent = null;
        target.rl_homework_layout_start = null;
        target.tv_homework_layout_start = null;
        target.rl_homework_layout_end = null;
        target.tv_homework_layout_end = null;
        target.rl_homework_layout_grade = null;
        target.tv_homework_layout_grade = null;
        target.mygridview = null;
        target.tv_homework_layout_bytime = null;
        target.tv_homework_layout_byweek = null;
        target.ll_homework_layout_tip = null;
        target.mylistview = null;
        target.tv_homework_layout_sure = null;
    }
}
