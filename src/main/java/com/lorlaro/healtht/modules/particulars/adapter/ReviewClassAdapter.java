/*
 * List adapter for class review rows. The items are ReviewClassResponse.DataBean objects held by
 * RecyclerArrayAdapter. Each row is a ReviewClassViewHolder built from item_review_detail_layout.
 * viewType is ignored, so every row uses that one layout.
 */
package com.lorlaro.healtht.modules.particulars.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.particulars.holder.ReviewClassViewHolder;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassResponse;

public class ReviewClassAdapter extends RecyclerArrayAdapter<ReviewClassResponse.DataBean> {

    public ReviewClassAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewClassViewHolder(parent,R.layout.item_review_detail_layout);
    }

}
