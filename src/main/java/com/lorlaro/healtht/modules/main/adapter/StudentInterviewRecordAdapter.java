/*
 * Lists StudentInterviewBean items through a RecyclerArrayAdapter, each row drawn by a
 * StudentInterviewRecordViewHolder on item_student_interview_record.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInterviewBean;
import com.lorlaro.healtht.modules.main.viewholder.StudentInterviewRecordViewHolder;

public class StudentInterviewRecordAdapter extends RecyclerArrayAdapter<StudentInterviewBean> {

    public StudentInterviewRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentInterviewRecordViewHolder(parent, R.layout.item_student_interview_record);
    }

}
