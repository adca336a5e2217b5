/*
 * Adapter for the grid of practice cells inside one preview group, built with
 * PreviewDragViewHolder and driven by MyItemTouchCallback through its ItemTouchAdapter interface.
 * setPracticeBeanList must be called before any drag or swipe, since onMove and onSwiped change
 * that list in place and then notify the RecyclerView. Cells with addPreviewType 1 can be neither
 * moved nor moved onto.
 */
package com.lorlaro.healtht.modules.performance.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyItemTouchCallback;
import com.lorlaro.healtht.modules.performance.holder.PreviewDragViewHolder;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.Collections;
import java.util.List;

public class PreviewDragRecycleAdapter extends RecyclerArrayAdapter<PracticeBean> implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * Same reference the caller passed in, so reorders and removals show up in the caller's list
     * too.
     */
    List<PracticeBean> practiceBeans;

    public PreviewDragRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewDragViewHolder(parent, R.layout.item_preview_grid);
    }


    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Refusing the move when either end is the add cell keeps that cell fixed, and nothing is
        // notified.
        if (practiceBeans.get(fromPosition).addPreviewType == 1 || practiceBeans.get(toPosition).addPreviewType == 1) {
            return;
        }

        // Adjacent swaps shift every item in between by one, like a remove and insert: moving 1 to
        // 3 on [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(practiceBeans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(practiceBeans, i, i - 1);
            }
        }
        // One move notification matches the one item that changed place.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        practiceBeans.remove(position);//移除数据
        notifyItemRemoved(position);//刷新数据
    }

    public void setPracticeBeanList(List<PracticeBean> practiceBeans) {
        this.practiceBeans = practiceBeans;
    }
}
