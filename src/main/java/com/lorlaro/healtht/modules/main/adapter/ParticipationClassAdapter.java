/*
 * Supplies attendance DataBean rows to a RecyclerArrayAdapter-based list, which keeps the data;
 * this subclass only decides how each row's view holder is built.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.viewholder.ParticipationClassViewHolder;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoResponse;

public class ParticipationClassAdapter extends RecyclerArrayAdapter<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean> {

    public ParticipationClassAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets a ParticipationClassViewHolder on
        // item_participation_class.
        return new ParticipationClassViewHolder(parent, R.layout.item_participation_class);
    }
}
