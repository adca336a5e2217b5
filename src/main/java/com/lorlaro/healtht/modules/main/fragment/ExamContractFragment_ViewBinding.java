/*
 * Binds the five views used by ExamContractFragment under its root view and releases them in
 * unbind. Each lookup throws if the id is absent or the view has another type, so the layout must
 * contain all five views. unbind clears its own target first, so it works once and a second call
 * throws IllegalStateException; after it, the fragment's view fields are null and must not be
 * used.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;

public class ExamContractFragment_ViewBinding implements Unbinder {
  private ExamContractFragment target;

  public ExamContractFragment_ViewBinding(ExamContractFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.tv_exam_contract_grade = Utils.findRequiredViewAsType(source, R.id.tv_exam_contract_grade, "field 'tv_exam_contract_grade'", TextView.class);
    target.tv_exam_contract_total = Utils.findRequiredViewAsType(source, R.id.tv_exam_contract_total, "field 'tv_exam_contract_total'", TextView.class);
    target.lv_exam_contract_num = Utils.findRequiredViewAsType(source, R.id.lv_exam_contract_num, "field 'lv_exam_contract_num'", MyListView.class);
    target.lv_exam_contract_score = Utils.findRequiredViewAsType(source, R.id.lv_exam_contract_score, "field 'lv_exam_contract_score'", MyListView.class);
  }

  @Override
  public void unbind() {
    ExamContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.refresh_layout = null;
    target.tv_exam_contract_grade = null;
    target.tv_exam_contract_total = null;
    target.lv_exam_contract_num = null;
    target.lv_exam_contract_score = null;
  }
}
