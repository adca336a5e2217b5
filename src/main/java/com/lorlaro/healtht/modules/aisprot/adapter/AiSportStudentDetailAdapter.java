/*
 * Supplies a RecyclerArrayAdapter of ProjectInfoBean rows, each shown by a new
 * AiSportStudentResultViewHolder built from item_ai_sport_student_detail and given the type string
 * fixed at construction. viewType is ignored, so every row uses this one holder class.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.aisprot.holder.AiSportStudentResultViewHolder;

public class AiSportStudentDetailAdapter extends RecyclerArrayAdapter<ProjectInfoBean> {
    String type;

    public AiSportStudentDetailAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AiSportStudentResultViewHolder(parent, R.layout.item_ai_sport_student_detail, type);
    }
}
