/*
 * Supplies MissExamStudentBean rows to a RecyclerView via RecyclerArrayAdapter, building an
 * ExamMissViewHolder for each row.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.MissExamStudentBean;
import com.lorlaro.healtht.modules.main.viewholder.ExamMissViewHolder;

public class ExamMissAdapter extends RecyclerArrayAdapter<MissExamStudentBean> {
    public ExamMissAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so all rows use item_exam_miss_info and the same holder
        // class, whatever the item.
        return new ExamMissViewHolder(parent, R.layout.item_exam_miss_info);
    }

}
