package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ScoreStatisticsBean;
import com.lorlaro.healtht.modules.main.viewholder.ScoreStatistic2ViewHolder;

/**
 * Score statistics list of the academic records, second chart. type is passed unchanged to every ScoreStatistic2ViewHolder, which puts it in the events it posts.
 */
public class ScoreStatistic2Adapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {
    private int type;

    public ScoreStatistic2Adapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreStatistic2ViewHolder(parent, R.layout.item_score_statistics2, type);
    }
}
