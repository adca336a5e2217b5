/*
 * Binds TeacherZoneBean rows to TeacherZoneRecordViewHolder for one zone page.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.viewholder.TeacherZoneRecordViewHolder;

/**
 * 老师的话列表；type为所在空间页（ZoneFragment.MY_ZONE等），交给每一行的事件
 */
public class TeacherZoneRecordAdapter extends RecyclerArrayAdapter<TeacherZoneBean> {

    /**
     * The same value for every row, set once at construction.
     */
    private int type;

    public TeacherZoneRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates item_teacher_zone_record and receives type.
        return new TeacherZoneRecordViewHolder(parent, R.layout.item_teacher_zone_record, type);
    }
}
