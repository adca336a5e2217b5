/*
 * Recycler adapter for HealthExponentAnalyzeBean items. Every row, whatever its view type, is a
 * HealthExponentAnalyzeHolder inflated from item_health_exponent_analyze.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAnalyzeBean;
import com.lorlaro.healtht.modules.health.holder.HealthExponentAnalyzeHolder;

public class HealthExponentAnalyzeAdapter extends RecyclerArrayAdapter<HealthExponentAnalyzeBean> {
    /**
     * Only the latest holder is kept, because each OnCreateViewHolder call replaces the previous
     * one.
     */
    private HealthExponentAnalyzeHolder healthListViewHolder;
    public HealthExponentAnalyzeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new HealthExponentAnalyzeHolder(parent, R.layout.item_health_exponent_analyze);
        return healthListViewHolder;

    }
}
