/*
 * Shows a list of students for a health check, building every row with the same holder and layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckStudentBean;
import com.lorlaro.healtht.modules.health.holder.HealthCheckStudentHolder;

public class HealthCheckStudentNameAdapter extends RecyclerArrayAdapter<HealthCheckStudentBean> {
    /**
     * Keeps the most recently created holder. It is overwritten on each create call and then
     * returned.
     */
    private BaseViewHolder healthListViewHolder;

    public HealthCheckStudentNameAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so each row uses the student item layout.
        healthListViewHolder = new HealthCheckStudentHolder(parent, R.layout.item_health_check_student);
        return healthListViewHolder;
    }

}
