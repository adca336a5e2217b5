/*
 * Supplies ExamScoreBean.StudentScore rows to a RecyclerView via RecyclerArrayAdapter, and the
 * subclass only chooses the row holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamScoreBean.StudentScore;
import com.lorlaro.healtht.modules.main.viewholder.ExamScoreViewHolder;

public class ExamScoreAdapter extends RecyclerArrayAdapter<StudentScore> {
    public ExamScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same holder and the item_exam_student_score layout, because viewType is
        // not read.
        return new ExamScoreViewHolder(parent, R.layout.item_exam_student_score);
    }

}
