/*
 * List adapter for student review rows holding ReviewStudentResponse.DataBean items. Each row is a
 * ReviewStudentViewHolder built from item_review_student_detail_layout. viewType is ignored, so
 * all rows share that layout and holder.
 */
package com.lorlaro.healtht.modules.particulars.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.particulars.holder.ReviewStudentViewHolder;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentResponse;

public class ReviewStudentAdapter extends RecyclerArrayAdapter<ReviewStudentResponse.DataBean> {

    public ReviewStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewStudentViewHolder(parent,R.layout.item_review_student_detail_layout);
    }

}
