/*
 * Binds HomeworkBean rows to HomeworkViewHolder and hands each holder the list type set at
 * construction.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.viewholder.HomeworkViewHolder;

/**
 * Homework list. type is passed unchanged to every HomeworkViewHolder, which puts it in the events it posts.
 */
public class HomeworkAdapter extends RecyclerArrayAdapter<HomeworkBean> {
    /**
     * Fixed for the adapter's whole life, so every row gets the same value.
     */
    private int type;

    public HomeworkAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type only: viewType is ignored and each row inflates
        // item_homework_info.
        return new HomeworkViewHolder(parent, R.layout.item_homework_info, type);
    }
}
