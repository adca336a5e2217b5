/*
 * Adapter for ClassTrackRecordBean.TrackRecordBean entries. RecyclerArrayAdapter supplies the data
 * handling, and each row is a ClassTrackRecordViewHolder built on the item_class_track_record_info
 * layout.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;
import com.lorlaro.healtht.modules.main.viewholder.ClassTrackRecordViewHolder;

public class ClassTrackRecordAdapter extends RecyclerArrayAdapter<ClassTrackRecordBean.TrackRecordBean> {
    public ClassTrackRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder and layout.
        return new ClassTrackRecordViewHolder(parent, R.layout.item_class_track_record_info);
    }
}
