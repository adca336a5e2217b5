/*
 * Supplies a RecyclerArrayAdapter of HealthCheckProgressClassBean rows by inflating
 * item_health_check_progress_class into AiSportClassProgressHolder instances, and hands each one
 * the is_cross_year value fixed at construction.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.aisprot.holder.AiSportClassProgressHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;

public class AiSportProgressClassAdapter extends RecyclerArrayAdapter<HealthCheckProgressClassBean> {

    /**
     * Reassigned on every OnCreateViewHolder call, so it refers to the last holder created rather
     * than to any particular row.
     */
    private BaseViewHolder healthListViewHolder;
    int is_cross_year;

    public AiSportProgressClassAdapter(Context context, int is_cross_year) {
        super(context);
        this.is_cross_year = is_cross_year;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new AiSportClassProgressHolder(parent, R.layout.item_health_check_progress_class, is_cross_year);
        return healthListViewHolder;
    }
}
