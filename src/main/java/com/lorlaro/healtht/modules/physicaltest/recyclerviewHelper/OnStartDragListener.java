package com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for starting drag events from within the ViewHolder.
 */
public interface OnStartDragListener {

    /**
     * Implemented by the host, which is asked to start dragging the given ViewHolder.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
