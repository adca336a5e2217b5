package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.TeacherHealthUploadBean;
import com.lorlaro.healtht.modules.personal.holder.HealthUploadViewHolder;

/**
 * Lists TeacherHealthUploadBean rows; every view type gets the same holder and layout, so viewType
 * is never used.
 */
public class HealthUploadAdapter extends RecyclerArrayAdapter<TeacherHealthUploadBean> {
    public HealthUploadAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthUploadViewHolder(parent, R.layout.item_health_upload);
    }
}
