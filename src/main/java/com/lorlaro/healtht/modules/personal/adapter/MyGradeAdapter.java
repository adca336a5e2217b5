/*
 * Shows MyGradeBean items through the project's RecyclerArrayAdapter and leaves all item binding
 * to MyGradeViewHolder.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.MyGradeBean;
import com.lorlaro.healtht.modules.personal.holder.MyGradeViewHolder;

public class MyGradeAdapter extends RecyclerArrayAdapter<MyGradeBean> {

	public MyGradeAdapter(Context context) {
		super(context);
	}

	/**
	 * viewType is ignored, so every item gets the same holder built on the item_my_class layout.
	 */
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

		return new MyGradeViewHolder(parent, R.layout.item_my_class);

	}

}
