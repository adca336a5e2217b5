/*
 * Shows JinshiPaimingBean entries in a RecyclerArrayAdapter. Whatever its viewType, every row is a
 * new JinshipaimingViewHolder over item_jinshipaiming, the layout that HealthScorePaimingAdapter
 * binds with its own holder.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.JinshiPaimingBean;
import com.lorlaro.healtht.modules.health.holder.JinshipaimingViewHolder;

public class JinshiPaimingAdapter extends RecyclerArrayAdapter<JinshiPaimingBean> {

    public JinshiPaimingAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JinshipaimingViewHolder(parent, R.layout.item_jinshipaiming);
    }
}
