/*
 * Lists StudentInterviewBean items through a RecyclerArrayAdapter, each row drawn by a
 * StudentWenjuanFudaoViewHolder on item_student_wenjuan_fudao.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInterviewBean;
import com.lorlaro.healtht.modules.main.viewholder.StudentWenjuanFudaoViewHolder;

public class StudentWenjuanFudaoAdapter extends RecyclerArrayAdapter<StudentInterviewBean> {

    public StudentWenjuanFudaoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentWenjuanFudaoViewHolder(parent, R.layout.item_student_wenjuan_fudao);
    }

}
