/*
 * Shows per-class progress rows for a health check task. One holder type builds each row, and
 * every holder gets the cross-year flag given to the constructor.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;
import com.lorlaro.healtht.modules.health.holder.HealthCheckTaskClassProgressHolder;

/**
 * 巡检-巡检任务详情 （普通）适配器
 */
public class HealthCheckProgressClassAdapter extends RecyclerArrayAdapter<HealthCheckProgressClassBean> {
    private BaseViewHolder healthListViewHolder;
    /**
     * Set once in the constructor and passed unchanged to each holder. Rows never choose their own
     * value.
     */
    int is_cross_year;
    public HealthCheckProgressClassAdapter(Context context,int is_cross_year) {
        super(context);
        this.is_cross_year=is_cross_year;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so this adapter has a single row kind.
        healthListViewHolder = new HealthCheckTaskClassProgressHolder(parent, R.layout.item_health_check_progress_class,is_cross_year);
        return healthListViewHolder;
    }

}
