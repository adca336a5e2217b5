/*
 * Shows school health check charts as single-bar or double-bar rows. The kind comes from each
 * bean's item type, and OnCreateViewHolder maps it to the matching holder and layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckSchoolProgressBean;
import com.lorlaro.healtht.modules.health.holder.HealthCheckSchoolChartHolder;
import com.lorlaro.healtht.modules.health.holder.HealthCheckSchoolDoubleChartHolder;

/**
 * 健康巡检 适配器
 */
public class HealthCheckSchoolChartAdapter extends RecyclerArrayAdapter<HealthCheckSchoolProgressBean> {
    private BaseViewHolder healthListViewHolder;

    public HealthCheckSchoolChartAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 builds a single-bar holder and type 1 a double-bar holder. Any other value
        // returns the holder created on the previous call.
        if(viewType == 0) {
            healthListViewHolder = new HealthCheckSchoolChartHolder(parent, R.layout.item_layout_health_school_bar);
        } else if(viewType == 1){
            healthListViewHolder = new HealthCheckSchoolDoubleChartHolder(parent, R.layout.item_layout_health_school_double_bar);
        }

        return healthListViewHolder;
    }


    @Override
    public int getViewType(int position) {
        // Reads the bean at the adapter position directly, with no header offset applied.
        return this.getItem(position).getItem_type();
    }

}
