package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamBean;
import com.lorlaro.healtht.modules.main.viewholder.ExamViewHolder;

/**
 * Exam list. type is passed unchanged to every ExamViewHolder, which puts it in the events it posts.
 */
public class ExamAdapter extends RecyclerArrayAdapter<ExamBean> {
    private int type;

    public ExamAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamViewHolder(parent, R.layout.item_exam_info, type);
    }
}
