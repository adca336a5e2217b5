/*
 * Supplies rows for a RecyclerArrayAdapter list of
 * GetStudentHealthRecordResponse.DataBean.ListBean items, each one drawn by a
 * StudentHealthRecordViewHolder on item_student_health_record.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.viewholder.StudentHealthRecordViewHolder;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;

public class StudentHealthRecordAdapter extends RecyclerArrayAdapter<GetStudentHealthRecordResponse.DataBean.ListBean> {

    public StudentHealthRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentHealthRecordViewHolder(parent, R.layout.item_student_health_record);
    }
}
