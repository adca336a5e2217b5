/*
 * Shows answer-sheet rows through RecyclerArrayAdapter. Each item is a map from Integer keys to
 * lists of PracticeBean, and each item is handed to a ScantronViewHolder.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.holder.ScantronViewHolder;

import java.util.List;
import java.util.Map;

public class ScantronAdapter extends RecyclerArrayAdapter<Map<Integer,List<PracticeBean>>> {

    public ScantronAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the item_scantron layout and the same holder
        // class.
        return new ScantronViewHolder(parent, R.layout.item_scantron);
    }
}
