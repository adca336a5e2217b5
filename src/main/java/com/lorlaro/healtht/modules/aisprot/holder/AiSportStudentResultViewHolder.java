/*
 * Binds one project row of a student's result list. The row shows the project name, an optional
 * coloured tag and a status word, on alternating row backgrounds. type "0" selects the
 * tested/missed wording, and any other type selects submitted/not-submitted wording for both the
 * tag and the status.
 */
package com.lorlaro.healtht.modules.aisprot.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;

public class AiSportStudentResultViewHolder extends BaseViewHolder<ProjectInfoBean> {
    TextView tv_tag;
    TextView tv_project_name;
    TextView tv_project_status;
    LinearLayout ll_bg;
    String type;
    public AiSportStudentResultViewHolder(ViewGroup parent, int layerId, String type) {
        super(parent, layerId);
        tv_tag = $(R.id.tv_tag);
        tv_project_name = $(R.id.tv_project_name);
        tv_project_status = $(R.id.tv_project_status);
        ll_bg = $(R.id.ll_bg);
        this.type = type;
    }

    @Override
    public void setData(ProjectInfoBean data) {
        super.setData(data);
        tv_project_name.setText(data.getName());
        // tag_type 1 gives an orange tag ("漏项", missed, or "未提交", not submitted). tag_type 2 gives
        // a blue tag ("完成项", completed, or "已提交", submitted). Any other value hides the tag.
        if (data.getTag_type() == 1){
            tv_tag.setVisibility(View.VISIBLE);
            if (type.equals("0")){
                tv_tag.setText("漏项");
            }else {
                tv_tag.setText("未提交");
            }
            tv_tag.setTextColor(Color.parseColor("#F6A532"));
            tv_tag.setBackgroundColor(Color.parseColor("#FEF4E8"));
        }else if(data.getTag_type() == 2) {
            tv_tag.setVisibility(View.VISIBLE);
            if (type.equals("0")){
                tv_tag.setText("完成项");
            }else {
                tv_tag.setText("已提交");
            }
            tv_tag.setTextColor(Color.parseColor("#0387FF"));
            tv_tag.setBackgroundColor(Color.parseColor("#D5E6FF"));
        }else {
            tv_tag.setVisibility(View.GONE);
        }

        // Even binding positions are white and odd ones light grey, e.g. the second row (position
        // 1) is grey.
        if (getBindingAdapterPosition() % 2 == 0){
            ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            ll_bg.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }

        // state 0 means not done and shows orange text. Any other state, e.g. 1 or 2, counts as
        // done and shows dark grey text.
        if (data.getState() == 0){
            tv_project_status.setTextColor(Color.parseColor("#F6A532"));
            if (type.equals("0")){
                tv_project_status.setText("未测");
            }else {
                tv_project_status.setText("未提交");
            }
        }else {
            tv_project_status.setTextColor(Color.parseColor("#333333"));
            if (type.equals("0")){
                tv_project_status.setText("已测");
            }else {
                tv_project_status.setText("已提交");
            }
        }
    }
}
