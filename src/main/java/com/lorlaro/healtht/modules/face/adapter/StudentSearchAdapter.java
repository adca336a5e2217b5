/*
 * Presents FaceStudentEntity items held by the base array adapter as list rows. Each row is a
 * StudentSearchViewHolder built from the item_student_search layout.
 */
package com.lorlaro.healtht.modules.face.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.bean.FaceStudentEntity;
import com.lorlaro.healtht.modules.face.holders.StudentSearchViewHolder;

public class StudentSearchAdapter extends RecyclerArrayAdapter<FaceStudentEntity> {

    public StudentSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentSearchViewHolder(parent, R.layout.item_student_search);
    }

}
