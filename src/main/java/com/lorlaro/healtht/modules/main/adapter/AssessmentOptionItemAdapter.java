/*
 * Shows the option items of an assessment task in an easy-recyclerview list, with one
 * AssessmentOptionItemHolder per row.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessmentOptionItemBean;
import com.lorlaro.healtht.modules.main.viewholder.AssessmentOptionItemHolder;

public class AssessmentOptionItemAdapter extends RecyclerArrayAdapter<AssessmentOptionItemBean> {
    public AssessmentOptionItemAdapter(Context context) {
        super(context);
    }

    /**
     * Each call returns a fresh holder inflated from item_assessment_task_option, whatever the
     * viewType. The holder does the binding.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentOptionItemHolder(parent, R.layout.item_assessment_task_option);
    }
}
