/*
 * Looks up each view of a CreatExamActivity layout by resource id and stores it in the matching
 * field of the activity, then clears those fields again on unbind. ButterKnife calls bind with a
 * Finder and a source object, and this class pairs each findRequiredView call with a castView call
 * that checks the view against the field's type. bind must run before the activity touches any of
 * these fields, and unbind puts every field bound here back to null, so a field read after unbind
 * is null.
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
 * The bound on T lets the same binder serve CreatExamActivity or any subclass of it, and the
 * fields are written directly, so they cannot be private in the activity.
 */
public class CreatExamActivity$$ViewBinder<T extends CreatExamActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder decides how the source object is searched, so this method only names ids and
     * fields. If a lookup or cast throws partway, the fields assigned before that point stay set
     * and the later ones stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup because each view is needed only until it has been
        // cast and stored.
        View view;
        // The root view is stored without castView, so it keeps the plain View type and no type
        // check runs for it.
        view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        // From here on each view is found first and then passed to castView with the same id and
        // field description. The description string lets a missing view or a wrong widget type be
        // reported against the field it was meant for.
        view = (View) finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
        target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
        view = (View) finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
        target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
        // The exam name is the only EditText bound here, so it is the one free text input on this
        // screen.
        view = (View) finder.findRequiredView(source, R.id.et_exam_name, "field 'et_exam_name'");
        target.et_exam_name = (EditText) finder.castView(view, R.id.et_exam_name, "field 'et_exam_name'");
        // Each exam setting comes as a RelativeLayout row followed by the TextView inside it, in
        // the order type, book, grade and seme. Both must exist in the layout because every lookup
        // here is required, with none optional.
        view = (View) finder.findRequiredView(source, R.id.rl_exam_type, "field 'rl_exam_type'");
        target.rl_exam_type = (RelativeLayout) finder.castView(view, R.id.rl_exam_type, "field 'rl_exam_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_type, "field 'tv_exam_type'");
        target.tv_exam_type = (TextView) finder.castView(view, R.id.tv_exam_type, "field 'tv_exam_type'");
        view = (View) finder.findRequiredView(source, R.id.rl_exam_book, "field 'rl_exam_book'");
        target.rl_exam_book = (RelativeLayout) finder.castView(view, R.id.rl_exam_book, "field 'rl_exam_book'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_book, "field 'tv_exam_book'");
        target.tv_exam_book = (TextView) finder.castView(view, R.id.tv_exam_book, "field 'tv_exam_book'");
        view = (View) finder.findRequiredView(source, R.id.rl_exam_grade, "field 'rl_exam_grade'");
        target.rl_exam_grade = (RelativeLayout) finder.castView(view, R.id.rl_exam_grade, "field 'rl_exam_grade'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_grade, "field 'tv_exam_grade'");
        target.tv_exam_grade = (TextView) finder.castView(view, R.id.tv_exam_grade, "field 'tv_exam_grade'");
        view = (View) finder.findRequiredView(source, R.id.rl_exam_seme, "field 'rl_exam_seme'");
        target.rl_exam_seme = (RelativeLayout) finder.castView(view, R.id.rl_exam_seme, "field 'rl_exam_seme'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_seme, "field 'tv_exam_seme'");
        target.tv_exam_seme = (TextView) finder.castView(view, R.id.tv_exam_seme, "field 'tv_exam_seme'");
        // The music section binds its container, its total score text and its add-question layout.
        // The art section below repeats the same three-part shape.
        view = (View) finder.findRequiredView(source, R.id.ll_exam_music, "field 'll_exam_music'");
        target.ll_exam_music = (LinearLayout) finder.castView(view, R.id.ll_exam_music, "field 'll_exam_music'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
        target.tv_total_music_scroce = (TextView) finder.castView(view, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
        target.ll_add_musci_question = (LinearLayout) finder.castView(view, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
        view = (View) finder.findRequiredView(source, R.id.ll_exam_art, "field 'll_exam_art'");
        target.ll_exam_art = (LinearLayout) finder.castView(view, R.id.ll_exam_art, "field 'll_exam_art'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
        target.tv_total_art_scroce = (TextView) finder.castView(view, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_art_question, "field 'll_add_art_question'");
        target.ll_add_art_question = (LinearLayout) finder.castView(view, R.id.ll_add_art_question, "field 'll_add_art_question'");
        // The unit pickers follow the same pattern, with a LinearLayout wrapper, then the
        // RelativeLayout row, then its TextView, first for music and then for art.
        view = (View) finder.findRequiredView(source, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
        target.ll_chose_music_unit = (LinearLayout) finder.castView(view, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
        view = (View) finder.findRequiredView(source, R.id.rl_exam_music_unit, "field 'rl_exam_music_unit'");
        target.rl_exam_music_unit = (RelativeLayout) finder.castView(view, R.id.rl_exam_music_unit, "field 'rl_exam_music_unit'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_music_unit, "field 'tv_exam_music_unit'");
        target.tv_exam_music_unit = (TextView) finder.castView(view, R.id.tv_exam_music_unit, "field 'tv_exam_music_unit'");
        view = (View) finder.findRequiredView(source, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
        target.ll_chose_art_unit = (LinearLayout) finder.castView(view, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
        view = (View) finder.findRequiredView(source, R.id.rl_exam_art_unit, "field 'rl_exam_art_unit'");
        target.rl_exam_art_unit = (RelativeLayout) finder.castView(view, R.id.rl_exam_art_unit, "field 'rl_exam_art_unit'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_art_unit, "field 'tv_exam_art_unit'");
        target.tv_exam_art_unit = (TextView) finder.castView(view, R.id.tv_exam_art_unit, "field 'tv_exam_art_unit'");
        view = (View) finder.findRequiredView(source, R.id.rl_exam_dif, "field 'rl_exam_dif'");
        target.rl_exam_dif = (RelativeLayout) finder.castView(view, R.id.rl_exam_dif, "field 'rl_exam_dif'");
        view = (View) finder.findRequiredView(source, R.id.tv_exam_dif, "field 'tv_exam_dif'");
        target.tv_exam_dif = (TextView) finder.castView(view, R.id.tv_exam_dif, "field 'tv_exam_dif'");
        // The question lists are cast to the app's own MyListView, so the layout must use that
        // class and not a plain ListView, or the cast check fails.
        view = (View) finder.findRequiredView(source, R.id.lv_music_question, "field 'lv_music_question'");
        target.lv_music_question = (MyListView) finder.castView(view, R.id.lv_music_question, "field 'lv_music_question'");
        view = (View) finder.findRequiredView(source, R.id.lv_art_question, "field 'lv_art_question'");
        target.lv_art_question = (MyListView) finder.castView(view, R.id.lv_art_question, "field 'lv_art_question'");
        view = (View) finder.findRequiredView(source, R.id.tv_creat_exam, "field 'tv_creat_exam'");
        target.tv_creat_exam = (TextView) finder.castView(view, R.id.tv_creat_exam, "field 'tv_creat_exam'");
        // The small_yueqi group binds a container, a total score text, a list and an add layout,
        // the same set of roles the music question section uses.
        view = (View) finder.findRequiredView(source, R.id.ll_music_small_yueqi, "field 'll_music_small_yueqi'");
        target.ll_music_small_yueqi = (LinearLayout) finder.castView(view, R.id.ll_music_small_yueqi, "field 'll_music_small_yueqi'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_music_small_yueqi_scroce, "field 'tv_total_music_small_yueqi_scroce'");
        target.tv_total_music_small_yueqi_scroce = (TextView) finder.castView(view, R.id.tv_total_music_small_yueqi_scroce, "field 'tv_total_music_small_yueqi_scroce'");
        view = (View) finder.findRequiredView(source, R.id.lv_music_small_yueqi, "field 'lv_music_small_yueqi'");
        target.lv_music_small_yueqi = (MyListView) finder.castView(view, R.id.lv_music_small_yueqi, "field 'lv_music_small_yueqi'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_musci_small_yueqi, "field 'll_add_musci_small_yueqi'");
        target.ll_add_musci_small_yueqi = (LinearLayout) finder.castView(view, R.id.ll_add_musci_small_yueqi, "field 'll_add_musci_small_yueqi'");
        // The art offline group binds its total score text, list and add layout.
        view = (View) finder.findRequiredView(source, R.id.tv_total_art_offline_scroce, "field 'tv_total_art_offline_scroce'");
        target.tv_total_art_offline_scroce = (TextView) finder.castView(view, R.id.tv_total_art_offline_scroce, "field 'tv_total_art_offline_scroce'");
        view = (View) finder.findRequiredView(source, R.id.lv_art_offline_question, "field 'lv_art_offline_question'");
        target.lv_art_offline_question = (MyListView) finder.castView(view, R.id.lv_art_offline_question, "field 'lv_art_offline_question'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_art_offline_question, "field 'll_add_art_offline_question'");
        target.ll_add_art_offline_question = (LinearLayout) finder.castView(view, R.id.ll_add_art_offline_question, "field 'll_add_art_offline_question'");
        // The toolbar title is bound last; as with every other field, its position only changes
        // which failure is reported first if several views are missing.
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    }

    /**
     * Drops every reference taken in bind so the activity no longer holds these views once
     * unbinding runs.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them. Code that reads any of these
        // fields after this point gets null, so it must check for that or avoid running after
        // unbind.
        target.parent = null;
        target.al_main = null;
        target.rel_tool_bar = null;
        target.et_exam_name = null;
        target.rl_exam_type = null;
        target.tv_exam_type = null;
        target.rl_exam_book = null;
        target.tv_exam_book = null;
        target.rl_exam_grade = null;
        target.tv_exam_grade = null;
        target.rl_exam_seme = null;
        target.tv_exam_seme = null;
        target.ll_exam_music = null;
        target.tv_total_music_scroce = null;
        target.ll_add_musci_question = null;
        target.ll_exam_art = null;
        target.tv_total_art_scroce = null;
        target.ll_add_art_question = null;
        target.ll_chose_music_unit = null;
        target.rl_exam_music_unit = null;
        target.tv_exam_music_unit = null;
        target.ll_chose_art_unit = null;
        target.rl_exam_art_unit = null;
        target.tv_exam_art_unit = null;
        target.rl_exam_dif = null;
        target.tv_exam_dif = null;
        target.lv_music_question = null;
        target.lv_art_question = null;
        target.tv_creat_exam = null;
        target.ll_music_small_yueqi = null;
        target.tv_total_music_small_yueqi_scroce = null;
        // The MyListView fields are cleared like the rest, and any adapter they carry is no longer
        // reachable through these fields.
        target.lv_music_small_yueqi = null;
        target.ll_add_musci_small_yueqi = null;
        target.tv_total_art_offline_scroce = null;
        target.lv_art_offline_question = null;
        target.ll_add_art_offline_question = null;
        // This is the last field assigned in bind, so once it is null no reference from this
        // binder remains on the target.
        target.toolbar_title = null;
    }
}
