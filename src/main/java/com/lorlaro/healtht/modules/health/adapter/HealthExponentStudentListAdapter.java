/*
 * Recycler adapter over StudentHealthExponentBean items. It always creates a
 * StudentHealthExponentViewHolder on item_class_student_exponent, whatever the view type. It holds
 * no extra state, and the holder receives the parent and layout id.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.holder.StudentHealthExponentViewHolder;

public class HealthExponentStudentListAdapter extends RecyclerArrayAdapter<StudentHealthExponentBean> {


    public HealthExponentStudentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentHealthExponentViewHolder(parent, R.layout.item_class_student_exponent);
    }
}
