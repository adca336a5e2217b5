/*
 * List adapter that holds the same ReviewStudentResponse.DataBean items as ReviewStudentAdapter.
 * It builds each row as a SelfStudentViewHolder from item_self_student_detail_layout instead.
 * viewType is ignored, so every row uses one layout.
 */
package com.lorlaro.healtht.modules.particulars.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.particulars.holder.SelfStudentViewHolder;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentResponse;

public class SelfStudentAdapter extends RecyclerArrayAdapter<ReviewStudentResponse.DataBean> {

    public SelfStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelfStudentViewHolder(parent,R.layout.item_self_student_detail_layout);
    }

}
