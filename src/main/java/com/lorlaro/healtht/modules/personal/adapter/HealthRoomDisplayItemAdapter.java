package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;
import com.lorlaro.healtht.modules.personal.holder.HealthRoomDisplayItemHolder;

/**
 * Lists SuccessCaseListBean rows; every view type gets the same holder and layout, so viewType is
 * never used.
 */
public class HealthRoomDisplayItemAdapter extends RecyclerArrayAdapter<SuccessCaseListBean> {
    public HealthRoomDisplayItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthRoomDisplayItemHolder(parent, R.layout.item_health_room_display);
    }
}
