/*
 * RecyclerArrayAdapter for AppreciationStudentTimeBean items, where the base class holds the list
 * and this subclass only creates the view holder. Each row is an AppreciationTimeViewHolder over
 * item_appreciation_time, which binds the data.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentTimeBean;
import com.lorlaro.healtht.modules.eBook.holder.AppreciationTimeViewHolder;

public class AppreciationStudentTimeAdapter extends RecyclerArrayAdapter<AppreciationStudentTimeBean> {
    public AppreciationStudentTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so all rows use the same holder.
        return new AppreciationTimeViewHolder(parent, R.layout.item_appreciation_time);
    }
}
