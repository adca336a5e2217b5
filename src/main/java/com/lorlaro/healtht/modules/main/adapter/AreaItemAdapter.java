/*
 * Renders a flat list of strings, one TextView per row, and serves as the inner list of each
 * AreaAdapter row.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class AreaItemAdapter extends MyBaseAdapter<String, AreaItemAdapter.Holder> {
    private Context mContext;

    public AreaItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area_item, parent, false);
        return new Holder(view);
    }

    /**
     * Shows the string at this position unchanged. The strings live in mData, which is filled
     * through the base adapter's setDataList.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv.setText(mData.get(position));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        /**
         * ButterKnife.bind fills the tv field through the generated
         * AreaItemAdapter$Holder_ViewBinding.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
