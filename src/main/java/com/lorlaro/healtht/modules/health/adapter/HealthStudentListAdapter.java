/*
 * Lists StudentHealthExponentBean items through a RecyclerArrayAdapter. OnCreateViewHolder ignores
 * viewType and always returns a new HealthStudentViewHolder on the item_class_student_health
 * layout, so that holder and layout decide how each student row looks.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.holder.HealthStudentViewHolder;

public class HealthStudentListAdapter extends RecyclerArrayAdapter<StudentHealthExponentBean> {
    
    public HealthStudentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthStudentViewHolder(parent,R.layout.item_class_student_health);
    }
}
