/*
 * Shows a list of ItemEntity values as single text rows in a RecyclerView, using the
 * item_auto_result layout, with backgrounds that alternate by position.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.ItemEntity;

import java.util.List;

public class RecyclerViewResultAdapter  extends RecyclerView.Adapter<RecyclerViewResultAdapter.ItemViewHolder>{
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    private List<ItemEntity> mList;

    public RecyclerViewResultAdapter(List<ItemEntity> mList) {
        this.mList = mList;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView item_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_time = itemView.findViewById(R.id.item_time);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its RecyclerView layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_result, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.item_time.setText(mList.get(position).text);
        // Even positions get a white background and odd ones the second colour. For example,
        // position 3 gives 3 % 2 = 1, so it uses the else branch. Both branches set a colour, so
        // recycled views never keep the wrong shade.
        if (position % 2 == 0) {
            holder.item_time.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.item_time.setBackgroundColor(Color.parseColor("#90F0F3F6"));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
