/*
 * Shows review record beans in a recycler list. Every holder it creates is a
 * ReviewRecordViewHolder on item_review_record, whatever the viewType. Filling each row with data
 * is left to that holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ReviewRecordBean;
import com.lorlaro.healtht.modules.main.viewholder.ReviewRecordViewHolder;

public class ReviewRecordAdapter extends RecyclerArrayAdapter<ReviewRecordBean> {

	public ReviewRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new ReviewRecordViewHolder(parent, R.layout.item_review_record);
	}
}
