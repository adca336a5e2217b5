/*
 * Provides ScoreStatisticsBean rows to a RecyclerArrayAdapter-based list and passes a maximum
 * width and a type, both set at construction, to each view holder it creates.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ScoreStatisticsBean;
import com.lorlaro.healtht.modules.main.viewholder.ScoreStatisticViewHolder;

public class ScoreStatisticAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {
    int type;
    int max_width;

    public ScoreStatisticAdapter(Context context, int max_width, int type) {
        super(context);
        this.max_width = max_width;
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder receives the current max_width and type, so all rows share the
        // constructor's values; viewType plays no part.
        return new ScoreStatisticViewHolder(parent, R.layout.item_score_statistics, max_width, type);
    }
}
