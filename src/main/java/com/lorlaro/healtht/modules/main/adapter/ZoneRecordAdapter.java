/*
 * Feeds ZoneBean items into a recycler list and creates a ZoneRecordViewHolder with
 * item_zone_record for each row. The type given at construction goes unchanged to every holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ZoneBean;
import com.lorlaro.healtht.modules.main.viewholder.ZoneRecordViewHolder;

/**
 * 成长档案列表；type随删除事件带回，区分来自哪个列表
 */
public class ZoneRecordAdapter extends RecyclerArrayAdapter<ZoneBean> {

    private int type;

    public ZoneRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row gets the same layout and the same type value.
        return new ZoneRecordViewHolder(parent, R.layout.item_zone_record, type);
    }
}
