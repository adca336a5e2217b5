/*
 * Supplies a RecyclerArrayAdapter of AiSportClassBean.ListBean rows, each shown by an
 * AiSportStudentHolder with the item_ai_sport_student layout. The state, type and record_id
 * strings fixed at construction are passed to every holder.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.bean.AiSportClassBean;
import com.lorlaro.healtht.modules.aisprot.holder.AiSportStudentHolder;

public class AiSportStudentAdapter extends RecyclerArrayAdapter<AiSportClassBean.ListBean> {

    /**
     * Points to the last holder created, because each OnCreateViewHolder call replaces it.
     */
    private BaseViewHolder healthListViewHolder;
    String state;
    String type;
    String record_id;

    public AiSportStudentAdapter(Context context, String state, String type, String record_id) {
        super(context);
        this.state = state;
        this.type = type;
        this.record_id = record_id;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new AiSportStudentHolder(parent, R.layout.item_ai_sport_student, state, type, record_id);
        return healthListViewHolder;
    }
}
