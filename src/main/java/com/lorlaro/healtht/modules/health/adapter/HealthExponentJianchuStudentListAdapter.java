/*
 * Recycler adapter over StudentHealthExponentBean items that creates a
 * StudentJianchuHealthExponentViewHolder on item_class_student_jianchu_exponent for every view
 * type. It keeps no state of its own. It differs from HealthExponentStudentListAdapter only in
 * holder class and layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.holder.StudentJianchuHealthExponentViewHolder;

public class HealthExponentJianchuStudentListAdapter extends RecyclerArrayAdapter<StudentHealthExponentBean> {


    public HealthExponentJianchuStudentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentJianchuHealthExponentViewHolder(parent, R.layout.item_class_student_jianchu_exponent);
    }
}
