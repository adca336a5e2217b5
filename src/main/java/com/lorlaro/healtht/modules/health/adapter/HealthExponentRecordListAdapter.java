/*
 * Recycler adapter for HealthExponentRecordBean items. Every row is created as a
 * HealthExponentRecordViewHolder on item_exponent_record_list, whatever the view type. The adapter
 * stores no state beyond what RecyclerArrayAdapter holds.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExponentRecordBean;
import com.lorlaro.healtht.modules.health.holder.HealthExponentRecordViewHolder;

public class HealthExponentRecordListAdapter extends RecyclerArrayAdapter<HealthExponentRecordBean> {


    public HealthExponentRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthExponentRecordViewHolder(parent, R.layout.item_exponent_record_list);
    }
}
