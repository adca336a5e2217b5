/*
 * Shows progress rows for health check tasks, each built by one holder type. A cross-year flag set
 * at construction is passed to every holder.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;
import com.lorlaro.healtht.modules.health.holder.HealthCheckTaskProgressHolder;

public class HealthCheckProgressAdapter extends RecyclerArrayAdapter<HealthCkeckTaskProgressBean> {
    private BaseViewHolder healthListViewHolder;
    /**
     * Fixed when the adapter is created. Every holder gets the same value, so a different flag
     * needs a new adapter.
     */
    private int is_cross_year;

    public HealthCheckProgressAdapter(Context context, int is_cross_year) {
        super(context);
        this.is_cross_year = is_cross_year;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout, with the flag passed on unchanged.
        healthListViewHolder = new HealthCheckTaskProgressHolder(parent, R.layout.item_health_check_progress, is_cross_year);
        return healthListViewHolder;
    }

}
