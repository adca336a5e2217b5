/*
 * Lists the detail entries nested deep inside a student archives score response. It uses its own
 * holder class, AcademicDetailViewHolder2, but the same item_academic_detail layout as
 * AcademicDetailAdapter.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.viewholder.AcademicDetailViewHolder2;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;

public class AcademicDetailAdapter2 extends RecyclerArrayAdapter<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> {



    public AcademicDetailAdapter2(Context context) {
        super(context);
    }

    /**
     * viewType is not consulted, so all rows share AcademicDetailViewHolder2 and one layout
     * whatever their type.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AcademicDetailViewHolder2(parent, R.layout.item_academic_detail);
    }
}
