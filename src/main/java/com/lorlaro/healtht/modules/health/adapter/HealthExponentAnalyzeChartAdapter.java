/*
 * Recycler adapter that shows PhyscialRecord1Bean items from the physical-test module. Each is
 * shown through a HealthExponentAnalyzeChartHolder inflated from
 * item_layout_health_analyse_record, and the view type is ignored.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.holder.HealthExponentAnalyzeChartHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;

public class HealthExponentAnalyzeChartAdapter extends RecyclerArrayAdapter<PhyscialRecord1Bean> {
    /**
     * This holds only the most recently created holder, because every OnCreateViewHolder call
     * overwrites it.
     */
    private HealthExponentAnalyzeChartHolder healthListViewHolder;

    public HealthExponentAnalyzeChartAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new HealthExponentAnalyzeChartHolder(parent, R.layout.item_layout_health_analyse_record);
        return healthListViewHolder;

    }
}
