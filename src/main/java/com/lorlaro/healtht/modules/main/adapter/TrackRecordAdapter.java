/*
 * Shows track records, the nested TrackRecordBean.TrackRecord type, in a recycler list. Every
 * holder it creates is a TrackRecordViewHolder on item_track_record_info, whatever the viewType.
 * Binding each row's data is left to that holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.TrackRecordBean;
import com.lorlaro.healtht.modules.main.viewholder.TrackRecordViewHolder;

public class TrackRecordAdapter extends RecyclerArrayAdapter<TrackRecordBean.TrackRecord> {

	public TrackRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new TrackRecordViewHolder(parent, R.layout.item_track_record_info);
	}
}
