/*
 * Recycler adapter over GetHealthListResponse.DataBean items. Every view type is created as a
 * HealthListViewHolder inflated from item_health_list. The adapter contains no binding code of its
 * own.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.holder.HealthListViewHolder;
import com.lorlaro.healtht.modules.health.response.GetHealthListResponse;

public class HealthListAdapter extends RecyclerArrayAdapter<GetHealthListResponse.DataBean> {
    /**
     * This keeps a reference to the last holder created, which each OnCreateViewHolder call
     * overwrites.
     */
    private HealthListViewHolder healthListViewHolder;
    public HealthListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new HealthListViewHolder(parent, R.layout.item_health_list);
        return healthListViewHolder;

    }
}
