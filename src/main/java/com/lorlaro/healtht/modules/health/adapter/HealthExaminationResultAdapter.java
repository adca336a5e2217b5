/*
 * Recycler adapter for examination results that picks one of three holders for each row from the
 * item's own item_type. getViewType reports item_type for the row at a position.
 * OnCreateViewHolder maps 0 to a top holder, 1 to the regular result holder and 2 to a bottom
 * holder, each with its own layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.healtht.modules.health.holder.HealthExaminationResultBottomHolder;
import com.lorlaro.healtht.modules.health.holder.HealthExaminationResultHolder;
import com.lorlaro.healtht.modules.health.holder.HealthExaminationResultTopHolder;

public class HealthExaminationResultAdapter extends RecyclerArrayAdapter<HealthExaminationResultBean> {
    public HealthExaminationResultAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Any item_type other than 0, 1 or 2 (for example 5 or -1) falls through to the regular
        // result holder, so an unexpected type still produces a row.
        if (viewType == 0) {
            return new HealthExaminationResultTopHolder(parent, R.layout.item_health_examination_result_top);
        } else if (viewType == 1) {
            return new HealthExaminationResultHolder(parent, R.layout.item_health_examination_result);
        } else if (viewType == 2) {
            return new HealthExaminationResultBottomHolder(parent, R.layout.item_health_examination_result_bottom);
        } else {
            return new HealthExaminationResultHolder(parent, R.layout.item_health_examination_result);
        }
    }
    @Override
    public int getViewType(int position) {
        // The row kind comes from the data itself. Whoever builds the list must set item_type so
        // that top and bottom rows land where intended.
        HealthExaminationResultBean item = getItem(position);
        return item.item_type;
    }

}
