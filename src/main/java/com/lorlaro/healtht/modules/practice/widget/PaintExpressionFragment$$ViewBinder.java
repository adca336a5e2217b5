/*
 * Connects the nine view fields of PaintExpressionFragment to the views in its layout, and later
 * releases them. bind looks up each id in the source through the finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null so
 * the fragment holds no views after its layout is gone. bind has to run before any of these fields
 * is read, and unbind has to clear every field that bind sets.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class PaintExpressionFragment$$ViewBinder<T extends PaintExpressionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted field description when the
    // layout lacks the id, so a missing view shows up at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.ll_sing_answer, "field 'll_sing_answer'");
    target.ll_sing_answer = finder.castView(view, R.id.ll_sing_answer, "field 'll_sing_answer'");
    view = finder.findRequiredView(source, R.id.fl_paint_expression, "field 'fl_paint_expression'");
    target.fl_paint_expression = finder.castView(view, R.id.fl_paint_expression, "field 'fl_paint_expression'");
    view = finder.findRequiredView(source, R.id.ll_up_load, "field 'll_up_load'");
    target.ll_up_load = finder.castView(view, R.id.ll_up_load, "field 'll_up_load'");
    view = finder.findRequiredView(source, R.id.image_paint_expression, "field 'image_paint_expression'");
    target.image_paint_expression = finder.castView(view, R.id.image_paint_expression, "field 'image_paint_expression'");
    view = finder.findRequiredView(source, R.id.image_up_load, "field 'image_up_load'");
    target.image_up_load = finder.castView(view, R.id.image_up_load, "field 'image_up_load'");
    view = finder.findRequiredView(source, R.id.image_teacher_paint_expression, "field 'image_teacher_paint_expression'");
    target.image_teacher_paint_expression = finder.castView(view, R.id.image_teacher_paint_expression, "field 'image_teacher_paint_expression'");
    view = finder.findRequiredView(source, R.id.tv_pingyu, "field 'tv_pingyu'");
    target.tv_pingyu = finder.castView(view, R.id.tv_pingyu, "field 'tv_pingyu'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_re_upload, "field 'tv_re_upload'");
    target.tv_re_upload = finder.castView(view, R.id.tv_re_upload, "field 'tv_re_upload'");
  }

  /**
   * Clears exactly the fields that bind sets; a field added to bind but not here would keep its
   * view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.ll_sing_answer = null;
    target.fl_paint_expression = null;
    target.ll_up_load = null;
    target.image_paint_expression = null;
    target.image_up_load = null;
    target.image_teacher_paint_expression = null;
    target.tv_pingyu = null;
    target.tv_evaluate = null;
    target.tv_re_upload = null;
  }
}
