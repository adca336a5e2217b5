/*
 * Lists StudentBindBean items through RecyclerArrayAdapter and leaves all binding to
 * StudentBindClassDetailViewHolder.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.modules.personal.holder.StudentBindClassDetailViewHolder;

public class StudentBindClassDetailAdapter extends
		RecyclerArrayAdapter<StudentBindBean> {

	public StudentBindClassDetailAdapter(Context context) {
		super(context);
	}

	/**
	 * viewType is ignored, so this holder is always built on item_student_bing_grid, the same row
	 * layout StudentBindGridAdapter inflates for this bean.
	 */
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

		return new StudentBindClassDetailViewHolder(parent,
				R.layout.item_student_bing_grid);

	}

}
