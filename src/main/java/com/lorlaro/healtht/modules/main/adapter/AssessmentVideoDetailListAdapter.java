/*
 * Feeds VediosListBean entries to an easy-recyclerview list. Each row is an
 * AssessmentVideoDetailHolder over item_assessment_video_detail_bean.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.VediosListBean;
import com.lorlaro.healtht.modules.main.viewholder.AssessmentVideoDetailHolder;

public class AssessmentVideoDetailListAdapter extends RecyclerArrayAdapter<VediosListBean> {
    public AssessmentVideoDetailListAdapter(Context context) {
        super(context);
    }

    /**
     * One holder type serves all rows and viewType plays no part. The holder alone decides how a
     * bean is shown.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentVideoDetailHolder(parent, R.layout.item_assessment_video_detail_bean);
    }
}
