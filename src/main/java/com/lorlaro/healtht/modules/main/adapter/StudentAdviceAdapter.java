/*
 * Binds StudentAdviceResponse.DataBean.InfoBean items into rows of a RecyclerArrayAdapter list,
 * each drawn by a StudentAdviceHolder on item_student_advice.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.viewholder.StudentAdviceHolder;
import com.lorlaro.healtht.modules.main.vo.StudentAdviceResponse;

public class StudentAdviceAdapter extends RecyclerArrayAdapter<StudentAdviceResponse.DataBean.InfoBean> {

    public StudentAdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentAdviceHolder(parent, R.layout.item_student_advice);
    }
}
