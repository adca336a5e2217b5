/*
 * RecyclerArrayAdapter for AppreciationStudentBean items, with data kept in the base class. Each
 * row is an AppreicationStudentViewHolder over the item_homework_miss_info layout, and the holder
 * performs the binding.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentBean;
import com.lorlaro.healtht.modules.eBook.holder.AppreicationStudentViewHolder;

public class AppreicationStudentAdapter extends RecyclerArrayAdapter<AppreciationStudentBean> {
    public AppreicationStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses one layout for every viewType, since the argument is not read.
        return new AppreicationStudentViewHolder(parent, R.layout.item_homework_miss_info);
    }
}
