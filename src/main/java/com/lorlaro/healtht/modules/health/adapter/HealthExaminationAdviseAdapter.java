/*
 * Recycler adapter for HealthExaminationAdviseBean items built on the project's
 * RecyclerArrayAdapter. Every view type gets a HealthExaminationAdaviseHolder inflated from
 * item_health_examination_advise. The adapter itself holds no binding code.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.healtht.modules.health.holder.HealthExaminationAdaviseHolder;

public class HealthExaminationAdviseAdapter extends RecyclerArrayAdapter<HealthExaminationAdviseBean> {
    /**
     * This keeps only the most recently created holder, because each OnCreateViewHolder call
     * overwrites it.
     */
    private HealthExaminationAdaviseHolder healthListViewHolder;
    public HealthExaminationAdviseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new HealthExaminationAdaviseHolder(parent, R.layout.item_health_examination_advise);
        return healthListViewHolder;

    }
}
