/*
 * Supplies a RecyclerArrayAdapter of HealthCkeckTaskProgressBean rows, each shown by an
 * AiSportProgressHolder built from item_health_check_progress, and passes the is_cross_year value
 * fixed at construction unchanged to every holder it creates.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.aisprot.holder.AiSportProgressHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;

public class AiSportProgressAdapter extends RecyclerArrayAdapter<HealthCkeckTaskProgressBean> {

    /**
     * Holds only the most recently created holder, because each OnCreateViewHolder call overwrites
     * it.
     */
    private BaseViewHolder healthListViewHolder;
    private int is_cross_year;

    public AiSportProgressAdapter(Context context, int is_cross_year) {
        super(context);
        this.is_cross_year = is_cross_year;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new AiSportProgressHolder(parent, R.layout.item_health_check_progress, is_cross_year);
        return healthListViewHolder;
    }
}
