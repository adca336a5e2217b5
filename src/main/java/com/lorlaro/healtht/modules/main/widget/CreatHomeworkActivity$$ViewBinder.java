/*
 * Connects the views of the homework-creation layout to the matching fields of a
 * CreatHomeworkActivity, and later clears those fields. ButterKnife calls bind with a finder and a
 * source to search. Each field is looked up by its resource ID and then cast to the field's
 * declared type. unbind then sets the same fields back to null. The fields listed here have to
 * stay in step with the @Bind fields of the activity. A field that is bound here but not cleared
 * in unbind would keep its view referenced after unbinding.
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
import com.lorlaro.healtht.common.views.MyListView;

/**
 * The type parameter lets this binder fill any subclass of CreatHomeworkActivity. Because it
 * assigns target fields directly from the same package, none of those fields can be private in the
 * activity.
 */
public class CreatHomeworkActivity$$ViewBinder<T extends CreatHomeworkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView. If the layout lacks any of these IDs, binding
   * fails at once with an error that names the description passed as the last argument, instead of
   * leaving a null field. castView likewise fails when the view it finds is not of the field's
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. parent is the only field stored without a cast,
    // because its field is declared as a plain View.
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.et_homework_name, "field 'et_homework_name'");
    target.et_homework_name = (EditText) finder.castView(view, R.id.et_homework_name, "field 'et_homework_name'");
    view = finder.findRequiredView(source, R.id.rl_homework_type, "field 'rl_homework_type'");
    target.rl_homework_type = (RelativeLayout) finder.castView(view, R.id.rl_homework_type, "field 'rl_homework_type'");
    view = finder.findRequiredView(source, R.id.tv_homework_type, "field 'tv_homework_type'");
    target.tv_homework_type = (TextView) finder.castView(view, R.id.tv_homework_type, "field 'tv_homework_type'");
    view = finder.findRequiredView(source, R.id.rl_homework_book, "field 'rl_homework_book'");
    target.rl_homework_book = (RelativeLayout) finder.castView(view, R.id.rl_homework_book, "field 'rl_homework_book'");
    view = finder.findRequiredView(source, R.id.tv_homework_book, "field 'tv_homework_book'");
    target.tv_homework_book = (TextView) finder.castView(view, R.id.tv_homework_book, "field 'tv_homework_book'");
    view = finder.findRequiredView(source, R.id.rl_homework_grade, "field 'rl_homework_grade'");
    target.rl_homework_grade = (RelativeLayout) finder.castView(view, R.id.rl_homework_grade, "field 'rl_homework_grade'");
    view = finder.findRequiredView(source, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    target.tv_homework_grade = (TextView) finder.castView(view, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    view = finder.findRequiredView(source, R.id.rl_homework_seme, "field 'rl_homework_seme'");
    target.rl_homework_seme = (RelativeLayout) finder.castView(view, R.id.rl_homework_seme, "field 'rl_homework_seme'");
    view = finder.findRequiredView(source, R.id.tv_homework_seme, "field 'tv_homework_seme'");
    target.tv_homework_seme = (TextView) finder.castView(view, R.id.tv_homework_seme, "field 'tv_homework_seme'");
    view = finder.findRequiredView(source, R.id.ll_homework_music, "field 'll_homework_music'");
    target.ll_homework_music = (LinearLayout) finder.castView(view, R.id.ll_homework_music, "field 'll_homework_music'");
    view = finder.findRequiredView(source, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
    target.tv_total_music_scroce = (TextView) finder.castView(view, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
    view = finder.findRequiredView(source, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
    target.ll_add_musci_question = (LinearLayout) finder.castView(view, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
    view = finder.findRequiredView(source, R.id.ll_homework_art, "field 'll_homework_art'");
    target.ll_homework_art = (LinearLayout) finder.castView(view, R.id.ll_homework_art, "field 'll_homework_art'");
    view = finder.findRequiredView(source, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
    target.tv_total_art_scroce = (TextView) finder.castView(view, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
    view = finder.findRequiredView(source, R.id.ll_add_art_question, "field 'll_add_art_question'");
    target.ll_add_art_question = (LinearLayout) finder.castView(view, R.id.ll_add_art_question, "field 'll_add_art_question'");
    view = finder.findRequiredView(source, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
    target.ll_chose_music_unit = (LinearLayout) finder.castView(view, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
    view = finder.findRequiredView(source, R.id.rl_homework_music_unit, "field 'rl_homework_music_unit'");
    target.rl_homework_music_unit = (RelativeLayout) finder.castView(view, R.id.rl_homework_music_unit, "field 'rl_homework_music_unit'");
    view = finder.findRequiredView(source, R.id.tv_homework_music_unit, "field 'tv_homework_music_unit'");
    target.tv_homework_music_unit = (TextView) finder.castView(view, R.id.tv_homework_music_unit, "field 'tv_homework_music_unit'");
    view = finder.findRequiredView(source, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
    target.ll_chose_art_unit = (LinearLayout) finder.castView(view, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
    view = finder.findRequiredView(source, R.id.rl_homework_art_unit, "field 'rl_homework_art_unit'");
    target.rl_homework_art_unit = (RelativeLayout) finder.castView(view, R.id.rl_homework_art_unit, "field 'rl_homework_art_unit'");
    view = finder.findRequiredView(source, R.id.tv_homework_art_unit, "field 'tv_homework_art_unit'");
    target.tv_homework_art_unit = (TextView) finder.castView(view, R.id.tv_homework_art_unit, "field 'tv_homework_art_unit'");
    // Both question lists are cast to the app's own MyListView, so the layout must declare that
    // class for these two IDs.
    view = finder.findRequiredView(source, R.id.lv_music_question, "field 'lv_music_question'");
    target.lv_music_question = (MyListView) finder.castView(view, R.id.lv_music_question, "field 'lv_music_question'");
    view = finder.findRequiredView(source, R.id.lv_art_question, "field 'lv_art_question'");
    target.lv_art_question = (MyListView) finder.castView(view, R.id.lv_art_question, "field 'lv_art_question'");
    view = finder.findRequiredView(source, R.id.tv_creat_homework, "field 'tv_creat_homework'");
    target.tv_creat_homework = (TextView) finder.castView(view, R.id.tv_creat_homework, "field 'tv_creat_homework'");
    // toolbar_title is looked up last even though the activity declares it near the top. Each
    // lookup is independent of the others, so their order has no effect.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing the view tree. After this
   * call, any code in the activity that still reads these fields, such as a late callback, gets
   * null.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.et_homework_name = null;
    target.rl_homework_type = null;
    target.tv_homework_type = null;
    target.rl_homework_book = null;
    target.tv_homework_book = null;
    target.rl_homework_grade = null;
    target.tv_homework_grade = null;
    target.rl_homework_seme = null;
    target.tv_homework_seme = null;
    target.ll_homework_music = null;
    target.tv_total_music_scroce = null;
    target.ll_add_musci_question = null;
    target.ll_homework_art = null;
    target.tv_total_art_scroce = null;
    target.ll_add_art_question = null;
    target.ll_chose_music_unit = null;
    target.rl_homework_music_unit = null;
    target.tv_homework_music_unit = null;
    target.ll_chose_art_unit = null;
    target.rl_homework_art_unit = null;
    target.tv_homework_art_unit = null;
    target.lv_music_question = null;
    target.lv_art_question = null;
    target.tv_creat_homework = null;
    target.toolbar_title = null;
  }
}
