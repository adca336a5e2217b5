/*
 * Connects the nine view fields of a PaintDragLineFragment to views found in a given source: bind
 * looks each one up by resource id and casts it to the field's type, and unbind clears the same
 * nine fields. bind has to run before the fragment touches any of these fields, and after unbind
 * they are all null.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ClickLineView;

public class PaintDragLineFragment$$ViewBinder<T extends PaintDragLineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // description names the field in that error; castView then fails the same way if the found
        // view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.image_drag_line, "field 'image_drag_line'");
        target.image_drag_line = (ImageView) finder.castView(view, R.id.image_drag_line, "field 'image_drag_line'");

        view = (View) finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
        target.tv_answer = (TextView) finder.castView(view, R.id.tv_answer, "field 'tv_answer'");

        view = (View) finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
        target.image_p = (ImageView) finder.castView(view, R.id.image_p, "field 'image_p'");

        view = (View) finder.findRequiredView(source, R.id.click_line_view, "field 'click_line_view'");
        target.click_line_view = (ClickLineView) finder.castView(view, R.id.click_line_view, "field 'click_line_view'");

        view = (View) finder.findRequiredView(source, R.id.fl_drag_line, "field 'fl_drag_line'");
        target.fl_drag_line = (FrameLayout) finder.castView(view, R.id.fl_drag_line, "field 'fl_drag_line'");
        view = (View) finder.findRequiredView(source, R.id.fl_drag_line1, "field 'fl_drag_line1'");
        target.fl_drag_line1 = (FrameLayout) finder.castView(view, R.id.fl_drag_line1, "field 'fl_drag_line1'");
        // The analusis_ views belong to the second, answer-display panel and are bound
        // unconditionally, whether or not that panel is later shown.
        view = (View) finder.findRequiredView(source, R.id.analusis_image_p, "field 'analusis_image_p'");
        target.analusis_image_p = (ImageView) finder.castView(view, R.id.analusis_image_p, "field 'analusis_image_p'");

        view = (View) finder.findRequiredView(source, R.id.analusis_image_drag_line, "field 'analusis_image_drag_line'");
        target.analusis_image_drag_line = (ImageView) finder.castView(view, R.id.analusis_image_drag_line, "field 'analusis_image_drag_line'");

        view = (View) finder.findRequiredView(source, R.id.analusis_click_line_view, "field 'analusis_click_line_view'");
        target.analusis_click_line_view = (ClickLineView) finder.castView(view, R.id.analusis_click_line_view, "field 'analusis_click_line_view'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind so the target no longer holds references to its views once
        // they are released.
        target.image_drag_line = null;
        target.tv_answer = null;
        target.image_p = null;
        target.click_line_view = null;

        target.fl_drag_line = null;
        target.fl_drag_line1 = null;
        target.analusis_image_p = null;
        target.analusis_image_drag_line = null;
        target.analusis_click_line_view = null;
    }


}
