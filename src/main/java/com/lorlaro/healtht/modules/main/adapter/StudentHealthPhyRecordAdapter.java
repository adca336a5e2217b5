/*
 * Supplies rows for a RecyclerArrayAdapter list of StudentHealthPhyRecordBean items, each one
 * drawn by a StudentHealthPhyRecordViewHolder on item_student_health_phy_record.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.viewholder.StudentHealthPhyRecordViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.StudentHealthPhyRecordBean;

public class StudentHealthPhyRecordAdapter extends RecyclerArrayAdapter<StudentHealthPhyRecordBean> {

    public StudentHealthPhyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentHealthPhyRecordViewHolder(parent, R.layout.item_student_health_phy_record);
    }

}
