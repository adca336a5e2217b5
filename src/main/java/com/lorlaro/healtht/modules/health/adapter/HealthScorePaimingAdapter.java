/*
 * Feeds HealthScoreArrBean entries from a GetHealthScoreResponse into a RecyclerArrayAdapter.
 * Every row is built as a HealthScorePaimingViewHolder over the item_jinshipaiming layout, the
 * same layout JinshiPaimingAdapter uses with a different holder. viewType is ignored.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.holder.HealthScorePaimingViewHolder;
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;

public class HealthScorePaimingAdapter extends RecyclerArrayAdapter<GetHealthScoreResponse.DataBean.HealthScoreArrBean> {
    

    public HealthScorePaimingAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthScorePaimingViewHolder(parent,R.layout.item_jinshipaiming);
    }
}
