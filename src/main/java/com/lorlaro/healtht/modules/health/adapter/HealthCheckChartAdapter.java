/*
 * Shows health check chart rows, building every row with the same holder and bar layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckChartBean;
import com.lorlaro.healtht.modules.health.holder.HealthCheckChartHolder;

/**
 * 健康巡检 适配器
 */
public class HealthCheckChartAdapter extends RecyclerArrayAdapter<HealthCheckChartBean> {
    /**
     * Keeps the most recently created holder. It is assigned on each create call and then
     * returned.
     */
    private BaseViewHolder healthListViewHolder;

    public HealthCheckChartAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses the bar chart layout.
        healthListViewHolder = new HealthCheckChartHolder(parent, R.layout.item_layout_health_room_bar);
        return healthListViewHolder;
    }

}
