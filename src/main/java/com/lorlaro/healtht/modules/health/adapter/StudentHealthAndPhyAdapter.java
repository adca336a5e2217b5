/*
 * Binds StudentHealthPhyBean items to rows through the project's RecyclerArrayAdapter, and its
 * only override builds a StudentHealthAndPhyHolder on the item_student_health_phy layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthPhyBean;
import com.lorlaro.healtht.modules.health.holder.StudentHealthAndPhyHolder;

public class StudentHealthAndPhyAdapter extends RecyclerArrayAdapter<StudentHealthPhyBean> {

    /**
     * Overwritten on every OnCreateViewHolder call, so it refers only to the most recently created
     * holder.
     */
    private BaseViewHolder healthListViewHolder;

    public StudentHealthAndPhyAdapter(Context context) {
        super(context);
    }


    /**
     * Every viewType gets the same holder class and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        healthListViewHolder = new StudentHealthAndPhyHolder(parent,R.layout.item_student_health_phy);
        return healthListViewHolder;
    }


}
