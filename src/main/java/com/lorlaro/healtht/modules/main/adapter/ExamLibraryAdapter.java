package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;
import com.lorlaro.healtht.modules.main.viewholder.ExamLibraryViewHolder;

/**
 * Exam paper library list. type is passed unchanged to every ExamLibraryViewHolder, which puts it in the events it posts.
 */
public class ExamLibraryAdapter extends RecyclerArrayAdapter<ExamLibraryBean> {
    private int type;

    public ExamLibraryAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamLibraryViewHolder(parent, R.layout.item_exam_library_info, type);
    }
}
