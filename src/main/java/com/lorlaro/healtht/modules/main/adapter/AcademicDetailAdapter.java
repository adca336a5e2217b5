/*
 * Supplies the score-detail entries of a class track record to an easy-recyclerview list. Every
 * row uses one holder type bound to a single item layout.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;
import com.lorlaro.healtht.modules.main.viewholder.AcademicDetailViewHolder;

public class AcademicDetailAdapter extends RecyclerArrayAdapter<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> {



    public AcademicDetailAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row gets an AcademicDetailViewHolder over
     * item_academic_detail, and that holder does the binding.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AcademicDetailViewHolder(parent, R.layout.item_academic_detail);
    }
}
