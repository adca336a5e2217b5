package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class StudentHealthRecordActivity$$ViewBinder<T extends StudentHealthRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes binding fail if an id is absent from the layout, and castView checks
   * the view's type against the field. parent stays a plain View because it only anchors the
   * popups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_growup_record_list_grade, "field 'rl_growup_record_list_grade'");
    target.rl_growup_record_list_grade = finder.castView(view, R.id.rl_growup_record_list_grade, "field 'rl_growup_record_list_grade'");
    view = finder.findRequiredView(source, R.id.tv_growup_record_list_grade, "field 'tv_growup_record_list_grade'");
    target.tv_growup_record_list_grade = finder.castView(view, R.id.tv_growup_record_list_grade, "field 'tv_growup_record_list_grade'");
    view = finder.findRequiredView(source, R.id.rl_growup_record_list_seme, "field 'rl_growup_record_list_seme'");
    target.rl_growup_record_list_seme = finder.castView(view, R.id.rl_growup_record_list_seme, "field 'rl_growup_record_list_seme'");
    view = finder.findRequiredView(source, R.id.tv_growup_record_list_seme, "field 'tv_growup_record_list_seme'");
    target.tv_growup_record_list_seme = finder.castView(view, R.id.tv_growup_record_list_seme, "field 'tv_growup_record_list_seme'");
    view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tv_score_type'");
    target.tv_score_type = finder.castView(view, R.id.tv_score_type, "field 'tv_score_type'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls every bound field so the activity stops holding the views. Any later use of these fields
   * sees null.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_growup_record_list_grade = null;
    target.tv_growup_record_list_grade = null;
    target.rl_growup_record_list_seme = null;
    target.tv_growup_record_list_seme = null;
    target.tv_score_type = null;
    target.recyclerView = null;
  }
}
