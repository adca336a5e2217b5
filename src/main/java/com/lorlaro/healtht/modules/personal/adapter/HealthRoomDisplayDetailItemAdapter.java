package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.HealthRoomDisplayDetailBean;
import com.lorlaro.healtht.modules.personal.holder.HealthRoomDisplayDetailItemHolder;

/**
 * Lists HealthRoomDisplayDetailBean rows; every view type gets the same holder and layout, so
 * viewType is never used.
 */
public class HealthRoomDisplayDetailItemAdapter extends RecyclerArrayAdapter<HealthRoomDisplayDetailBean> {
    public HealthRoomDisplayDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthRoomDisplayDetailItemHolder(parent, R.layout.item_health_room_display_detail);
    }
}
