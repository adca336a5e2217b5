/*
 * Lists AssessVideoListBean entries in an easy-recyclerview list, with one
 * AssessmentVideoViewHolder per row.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessVideoListBean;
import com.lorlaro.healtht.modules.main.viewholder.AssessmentVideoViewHolder;

public class AssessmentVideoListAdapter extends RecyclerArrayAdapter<AssessVideoListBean> {
    public AssessmentVideoListAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, and item_assessment_video_list is always inflated through a new
     * AssessmentVideoViewHolder. That holder binds each item.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentVideoViewHolder(parent,R.layout.item_assessment_video_list);
    }
}
