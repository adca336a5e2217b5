/*
 * Adapter for HomeworkScoreBean entries on the RecyclerArrayAdapter base. It only supplies
 * HomeworkScoreViewHolder rows built on item_homework_student_score.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkScoreBean;
import com.lorlaro.healtht.modules.main.viewholder.HomeworkScoreViewHolder;

public class HomeworkScoreAdapter extends RecyclerArrayAdapter<HomeworkScoreBean> {

    public HomeworkScoreAdapter(Context context) {
        super(context);
    }

    /**
     * The same holder and layout are returned for any viewType.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkScoreViewHolder(parent, R.layout.item_homework_student_score);
    }
}
