/*
 * Maps PhyscialCircleBean items onto rows of a RecyclerArrayAdapter, building every row as a
 * ProgressHViewHolder on the item_progress_h layout.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.ProgressHViewHolder;

public class ProgressHAdapter extends RecyclerArrayAdapter<PhyscialCircleBean> {

    public ProgressHAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so all rows share this one holder and layout.
        return new ProgressHViewHolder(parent,R.layout.item_progress_h);
    }
}
