/*
 * Adapter for GrowUpRecordBean.GrowUpRecord entries on the RecyclerArrayAdapter base. This class
 * adds only the holder factory, so every row is a GrowUpRecordViewHolder built on
 * item_grow_up_record_info.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.GrowUpRecordBean;
import com.lorlaro.healtht.modules.main.viewholder.GrowUpRecordViewHolder;

/**
 * Description:成长档案adapter
 */

public class GrowUpRecordAdapter extends RecyclerArrayAdapter<GrowUpRecordBean.GrowUpRecord> {

    public GrowUpRecordAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so all rows share one holder type and one layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GrowUpRecordViewHolder(parent,R.layout.item_grow_up_record_info);
    }

}
