/*
 * Shows ZoneMsgEntity items in a RecyclerArrayAdapter list, building each row as a
 * GrowUpMessageViewHolder over the item_growup_message layout.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.modules.main.viewholder.GrowUpMessageViewHolder;

public class GrowUpMessageAdapter extends RecyclerArrayAdapter<ZoneMsgEntity> {

	public GrowUpMessageAdapter(Context context) {
		super(context);
	}

	/**
	 * Ignores viewType, so every row gets the same holder and layout.
	 */
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new GrowUpMessageViewHolder(parent,R.layout.item_growup_message);
	}


}
