/*
 * Lists AssessmentBadResult entries and hands each row's display to AssessmentBadResultHolder over
 * item_my_bad_assessment_result.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessmentBadResult;
import com.lorlaro.healtht.modules.main.viewholder.AssessmentBadResultHolder;

public class AssessmentBadResultAdapter extends RecyclerArrayAdapter<AssessmentBadResult> {
    public AssessmentBadResultAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row, whatever its type, is built from the same holder and
     * layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentBadResultHolder(parent, R.layout.item_my_bad_assessment_result);
    }
}
