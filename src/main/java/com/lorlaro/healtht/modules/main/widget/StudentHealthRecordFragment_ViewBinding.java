/*
 * Connects StudentHealthRecordFragment's view fields to its inflated layout, and unbind clears
 * them again. The constructor looks up each id under source and assigns the view to the matching
 * field on the target. Butter Knife's findRequiredView methods throw when an id is missing, so a
 * layout without one of these views fails at bind time.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class StudentHealthRecordFragment_ViewBinding implements Unbinder {
  private StudentHealthRecordFragment target;

  public StudentHealthRecordFragment_ViewBinding(StudentHealthRecordFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.rl_growup_record_list_grade = Utils.findRequiredViewAsType(source, R.id.rl_growup_record_list_grade, "field 'rl_growup_record_list_grade'", RelativeLayout.class);
    target.tv_growup_record_list_grade = Utils.findRequiredViewAsType(source, R.id.tv_growup_record_list_grade, "field 'tv_growup_record_list_grade'", TextView.class);
    target.rl_growup_record_list_seme = Utils.findRequiredViewAsType(source, R.id.rl_growup_record_list_seme, "field 'rl_growup_record_list_seme'", RelativeLayout.class);
    target.tv_growup_record_list_seme = Utils.findRequiredViewAsType(source, R.id.tv_growup_record_list_seme, "field 'tv_growup_record_list_seme'", TextView.class);
    target.tv_score_type = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tv_score_type'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentHealthRecordFragment target = this.target;
    // A second unbind throws, because target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its layout is torn down.
    target.parent = null;
    target.rl_growup_record_list_grade = null;
    target.tv_growup_record_list_grade = null;
    target.rl_growup_record_list_seme = null;
    target.tv_growup_record_list_seme = null;
    target.tv_score_type = null;
    target.recyclerView = null;
  }
}
