/*
 * Lists HealthTraceBean entries through a RecyclerArrayAdapter, creating a HealthTraceHolder on
 * the item_health_trace layout for every row regardless of viewType. Only holder creation is
 * overridden here.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthTraceBean;
import com.lorlaro.healtht.modules.health.holder.HealthTraceHolder;

public class HealthTraceAdapter extends RecyclerArrayAdapter<HealthTraceBean> {


    public HealthTraceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthTraceHolder(parent, R.layout.item_health_trace);
    }
}
