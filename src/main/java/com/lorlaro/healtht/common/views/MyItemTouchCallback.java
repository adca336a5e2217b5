/*
 * Drag-to-reorder callback for ItemTouchHelper. Each time a dragged item crosses another, both
 * adapter positions go to ItemTouchAdapter.onMove, which owns the data change. When the drag ends,
 * clearView resets the background and fires OnDragListener.onFinishDrag. Long-press drag and swipe
 * are both switched off, so movement depends entirely on outside calls to startDrag.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽排序回调：拖动时交给 ItemTouchAdapter.onMove 交换数据，松手后回调 OnDragListener.onFinishDrag。
 * 拖拽只由长按监听里调用 ItemTouchHelper.startDrag 开始
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    /**
     * Returns this so the callback can be built and wired in one chained expression. The listener
     * is optional and may stay null.
     */
    public MyItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 由长按监听决定是否开始拖拽
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // A grid can reorder across rows and columns, so it gets all four directions. Any other
        // layout manager, such as a vertical list, only moves up and down. Swipe flags are 0,
        // which matches isItemViewSwipeEnabled.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Returning true tells ItemTouchHelper the move was accepted. This method changes no data
     * itself; the swap happens only in itemTouchAdapter.onMove.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        itemTouchAdapter.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // With no swipe flags and swipe disabled, ItemTouchHelper has no swipe to report here in
        // this setup.
        itemTouchAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * Any non-idle state greys the held item. The idle call passes a null holder, hence the null
     * check, and clearView undoes the colour.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 拖动中的条目变灰
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the dragged item has settled. It sets the background to transparent rather
        // than to whatever it was before the drag, then reports the end of the drag.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        if (onDragListener != null) {
            onDragListener.onFinishDrag();
        }
    }

    /**
     * 数据交换由适配器完成
     */
    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition);

        void onSwiped(int position);
    }

    public interface OnDragListener {
        /**
         * 用户拖动结束
         */
        void onFinishDrag();
    }
}
