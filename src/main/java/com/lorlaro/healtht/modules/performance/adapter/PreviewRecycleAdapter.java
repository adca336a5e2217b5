/*
 * Outer adapter that lists preview groups, each bound by a PreviewViewHolder on
 * item_preview_scantron. The canDrag flag from the constructor goes to every holder, which uses it
 * to allow or block long-press dragging.
 */
package com.lorlaro.healtht.modules.performance.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.performance.beans.PreviewPracticeTypeBean;
import com.lorlaro.healtht.modules.performance.holder.PreviewViewHolder;

public class PreviewRecycleAdapter extends RecyclerArrayAdapter<PreviewPracticeTypeBean>{
    boolean canDrag=true;//可以拖动
    public PreviewRecycleAdapter(Context context,boolean canDrag) {
        super(context);
        this.canDrag=canDrag;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders get the adapter's full data list so they can find their own group by adapter
        // position.
        return new PreviewViewHolder(parent, R.layout.item_preview_scantron,getAllData(),canDrag);
    }


}
