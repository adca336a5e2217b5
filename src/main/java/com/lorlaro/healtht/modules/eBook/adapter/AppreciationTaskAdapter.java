/*
 * RecyclerArrayAdapter for AppreciationTaskBean items that leaves item storage to the base class
 * and only builds view holders. Each row is an AppreciationTaskViewHolder inflating
 * item_appreciation_task_info, and that holder binds the data.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.holder.AppreciationTaskViewHolder;

public class AppreciationTaskAdapter extends RecyclerArrayAdapter<AppreciationTaskBean> {
    public AppreciationTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return new AppreciationTaskViewHolder(parent, R.layout.item_appreciation_task_info);
    }
}
