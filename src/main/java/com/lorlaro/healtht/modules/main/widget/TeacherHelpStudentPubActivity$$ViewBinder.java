/*
 * Connects the fifteen view fields of TeacherHelpStudentPubActivity to views in its layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * in the target. unbind sets the same fields back to null, so bind must run before the activity
 * touches any of them.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;

public class TeacherHelpStudentPubActivity$$ViewBinder<T extends TeacherHelpStudentPubActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and its message names the quoted
   * field. Every id listed here must therefore exist in the inflated layout. castView takes the
   * target type from the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_music, "field 'text_music'");
    target.text_music = finder.castView(view, R.id.text_music, "field 'text_music'");
    view = finder.findRequiredView(source, R.id.text_paint, "field 'text_paint'");
    target.text_paint = finder.castView(view, R.id.text_paint, "field 'text_paint'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.text_publish, "field 'text_publish'");
    target.text_publish = finder.castView(view, R.id.text_publish, "field 'text_publish'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = finder.castView(view, R.id.ll_2, "field 'll_2'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_3 = finder.castView(view, R.id.ll_3, "field 'll_3'");
    // The three tag rows must be TagFlowLayout views and recyclerView a MyEasyRecycleView,
    // matching the declared field types; castView fails if the layout uses other view classes for
    // these ids.
    view = finder.findRequiredView(source, R.id.tf_archive_type1, "field 'tf_archive_type1'");
    target.tf_archive_type1 = finder.castView(view, R.id.tf_archive_type1, "field 'tf_archive_type1'");
    view = finder.findRequiredView(source, R.id.tf_archive_type2, "field 'tf_archive_type2'");
    target.tf_archive_type2 = finder.castView(view, R.id.tf_archive_type2, "field 'tf_archive_type2'");
    view = finder.findRequiredView(source, R.id.tf_archive_type3, "field 'tf_archive_type3'");
    target.tf_archive_type3 = finder.castView(view, R.id.tf_archive_type3, "field 'tf_archive_type3'");
  }

  /**
   * Clearing every field drops the activity's references to its views; any use of them after
   * unbind sees null.
   */
  @Override public void unbind(T target) {
    target.al_main = null;
    target.rel_tool_bar = null;
    target.recyclerView = null;
    target.text_music = null;
    target.text_paint = null;
    target.text_num = null;
    target.text_publish = null;
    target.edit_content = null;
    target.ll_type = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.tf_archive_type1 = null;
    target.tf_archive_type2 = null;
    target.tf_archive_type3 = null;
  }
}
