/*
 * Supplies HealthManageListBean rows to the project's RecyclerArrayAdapter, creating a
 * HealthManageListHolder with the item_health_manage_list layout for every row. viewType is
 * ignored, so all rows share one holder type.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.health.holder.HealthManageListHolder;

public class HealthManageListAdapter extends RecyclerArrayAdapter<HealthManageListBean> {

    /**
     * Holds only the most recently created holder, because each OnCreateViewHolder call overwrites
     * it.
     */
    private BaseViewHolder healthListViewHolder;

    public HealthManageListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        this.healthListViewHolder = new HealthManageListHolder(parent,R.layout.item_health_manage_list);
        return this.healthListViewHolder;
    }

}
