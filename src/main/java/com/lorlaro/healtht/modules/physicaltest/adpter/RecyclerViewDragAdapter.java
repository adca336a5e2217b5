/*
 * Adapter that shows each ItemEntity's name and number in a row with alternating backgrounds.
 * Pressing a row's drag handle asks OnStartDragListener to start a drag. Through
 * IItemTouchHelperAdapter, onItemMove then reorders the list as the row passes others, and
 * onItemDismiss removes a row. The holder highlights the row while it is selected and rebinds
 * every row when the drag ends. The list passed to the constructor is changed in place.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.ItemEntity;
import com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper.IItemTouchHelperAdapter;
import com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper.IItemTouchHelperViewHolder;
import com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper.OnStartDragListener;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter for the student names beside the stopwatch times; rows are dragged by their
 * handle to change which time each student gets.
 */
public class RecyclerViewDragAdapter extends RecyclerView.Adapter<RecyclerViewDragAdapter.ItemViewHolder> implements IItemTouchHelperAdapter {
    private List<ItemEntity> mList;
    private OnStartDragListener mDragStartListener;

    public RecyclerViewDragAdapter(List<ItemEntity> mList, OnStartDragListener mDragStartListener) {
        // The caller's list is stored as given, so moves and removals made here change that same
        // list.
        this.mList = mList;
        this.mDragStartListener = mDragStartListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements IItemTouchHelperViewHolder {
        private TextView item_name;
        private TextView item_no;
        private ImageView iv_drag;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_no = itemView.findViewById(R.id.item_no);
            iv_drag = itemView.findViewById(R.id.iv_drag);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged; onItemClear removes the highlight by
            // rebinding.
            itemView.setBackgroundColor(Color.parseColor("#E6F3FF"));
        }

        @Override
        public void onItemClear() {
            // 拖动结束后按新位置重新着色
            notifyDataSetChanged();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_name, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.item_name.setText(mList.get(position).text_name);
        holder.item_no.setText(mList.get(position).text_no);
        // Even positions get one background and odd positions another. A moved row changes parity,
        // which is why the end of a drag rebinds everything.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#90F0F3F6"));
        }
        // A new listener is set on every bind, replacing the old one, so the holder it passes is
        // always the current one.
        holder.iv_drag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN starts the drag. Returning false leaves the event
                    // unconsumed so other touch handling still sees it.
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting at the target index moves one row. For [A, B, C, D], a move
        // from 0 to 2 removes A to give [B, C, D] and inserts it at 2 to give [B, C, A, D], which
        // matches notifyItemMoved(0, 2).
        mList.add(toPosition, mList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the item from the shared list and tells the RecyclerView only about that
        // position, so the rows below slide up; their backgrounds are not recoloured here.
        mList.remove(position);
        notifyItemRemoved(position);
    }
}
