/*
 * Lists HealthMonitorDataResponse.DataBean.InfoBean items through the RecyclerArrayAdapter base,
 * which receives the context in its constructor. This subclass only decides how each row's holder
 * is built.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.viewholder.HealthJIanceHolder;
import com.lorlaro.healtht.modules.main.vo.HealthMonitorDataResponse;

public class HealthJianceAdapter extends RecyclerArrayAdapter<HealthMonitorDataResponse.DataBean.InfoBean> {
    public HealthJianceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same HealthJIanceHolder on item_health_jiance, so viewType
        // plays no part.
        return new HealthJIanceHolder(parent,R.layout.item_health_jiance);
    }
}
