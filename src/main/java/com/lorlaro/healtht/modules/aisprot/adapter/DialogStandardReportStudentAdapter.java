/*
 * Supplies a RecyclerArrayAdapter of AiSportStudentBean rows, creating a
 * DialogStandardReportStudentHolder from item_class_student_jianchu_exponent for each new view.
 * viewType is ignored, so every row uses this one holder and layout.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.bean.AiSportStudentBean;
import com.lorlaro.healtht.modules.aisprot.holder.DialogStandardReportStudentHolder;

public class DialogStandardReportStudentAdapter extends RecyclerArrayAdapter<AiSportStudentBean> {

    public DialogStandardReportStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogStandardReportStudentHolder(parent, R.layout.item_class_student_jianchu_exponent);
    }

}
