/*
 * Supplies AssessmentListBean rows to a RecyclerArrayAdapter-based list, which keeps the data;
 * this subclass only decides how a row's view holder is built.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessmentListBean;
import com.lorlaro.healtht.modules.main.viewholder.MyAssessmentHolder;

public class MyAssessmentAdapter extends RecyclerArrayAdapter<AssessmentListBean> {

    public MyAssessmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets a MyAssessmentHolder on item_my_assessment.
        return new MyAssessmentHolder(parent, R.layout.item_my_assessment);
    }
}
