/*
 * Array-backed list adapter for student health-index rows. Every row is created as a
 * PhyscialProjectStudentListViewHolder over the same item layout, so the viewType argument is
 * ignored.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhyscialProjectStudentListViewHolder;

public class PhyscialProjectStudentListAdapter  extends RecyclerArrayAdapter<StudentHealthExponentBean> {

    public PhyscialProjectStudentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhyscialProjectStudentListViewHolder(parent , R.layout.item_class_student_jianchu_exponent );
    }

}
