/*
 * Lists StudentBindListBean items through RecyclerArrayAdapter and leaves all binding to
 * StudentBindDetailViewHolder.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.StudentBindListBean;
import com.lorlaro.healtht.modules.personal.holder.StudentBindDetailViewHolder;

public class StudentBindDetailAdapter extends
		RecyclerArrayAdapter<StudentBindListBean> {

	public StudentBindDetailAdapter(Context context) {
		super(context);
	}

	/**
	 * viewType is ignored, so every item gets the same holder built on the
	 * item_student_bind_detail layout.
	 */
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

		return new StudentBindDetailViewHolder(parent,
				R.layout.item_student_bind_detail);

	}

}
