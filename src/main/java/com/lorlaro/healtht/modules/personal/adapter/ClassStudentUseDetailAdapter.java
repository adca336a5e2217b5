/*
 * Supplies StudentUseBean items to a RecyclerArrayAdapter. viewType is ignored, so every row is a
 * ClassStudentUseDetailViewHolder over the item_class_student_use_detail layout, and that holder
 * binds each item's fields.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.StudentUseBean;
import com.lorlaro.healtht.modules.personal.holder.ClassStudentUseDetailViewHolder;

public class ClassStudentUseDetailAdapter extends RecyclerArrayAdapter<StudentUseBean> {
    public ClassStudentUseDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassStudentUseDetailViewHolder(parent, R.layout.item_class_student_use_detail);
    }
}
