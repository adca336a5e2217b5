/*
 * Adapter for MissHomeworkStudentBean entries on the RecyclerArrayAdapter base. It only creates
 * holders: every row is a HomeworkMissViewHolder on item_homework_miss_info.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.MissHomeworkStudentBean;
import com.lorlaro.healtht.modules.main.viewholder.HomeworkMissViewHolder;

public class HomeworkMissAdapter extends RecyclerArrayAdapter<MissHomeworkStudentBean> {

    public HomeworkMissAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so the adapter has a single row type.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkMissViewHolder(parent, R.layout.item_homework_miss_info);
    }
}
