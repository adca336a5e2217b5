/*
 * Supplies rows of ClassRankBean by creating, for every position, a HealthClassPaimingViewHolder
 * with the item_health_class_paiming layout and the type given at construction.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.ClassRankBean;
import com.lorlaro.healtht.modules.health.holder.HealthClassPaimingViewHolder;

/**
 * 班级排名列表，type 1 健康指数，type 2 体质指数
 */
public class HealthClassPaimingAdapter extends RecyclerArrayAdapter<ClassRankBean> {

    /**
     * Set once in the constructor and passed unchanged to each holder, so one adapter shows a
     * single type and switching needs a new adapter.
     */
    int type;

    public HealthClassPaimingAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthClassPaimingViewHolder(parent, R.layout.item_health_class_paiming, type);
    }
}
