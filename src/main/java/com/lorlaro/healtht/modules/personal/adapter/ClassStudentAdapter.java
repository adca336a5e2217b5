/*
 * Supplies ClassStudentResponse.classStudent.studentInfo items to a RecyclerArrayAdapter. viewType
 * is ignored, so every row is built as a ClassStudentViewHolder over the item_class_student
 * layout, and that holder binds the data.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.holder.ClassStudentViewHolder;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;

public class ClassStudentAdapter extends RecyclerArrayAdapter<ClassStudentResponse.classStudent.studentInfo> {
    public ClassStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassStudentViewHolder(parent, R.layout.item_class_student);
    }
}
