/*
 * Supplies ExamRecordBean rows to a RecyclerView via RecyclerArrayAdapter, and its only own logic
 * is building the row holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamRecordBean;
import com.lorlaro.healtht.modules.main.viewholder.ExamRecordViewHolder;

public class ExamRecordAdapter extends RecyclerArrayAdapter<ExamRecordBean> {
    public ExamRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is an ExamRecordViewHolder inflated from
        // item_exam_record.
        return new ExamRecordViewHolder(parent, R.layout.item_exam_record);
    }

}
