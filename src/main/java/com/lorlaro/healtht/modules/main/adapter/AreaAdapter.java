/*
 * Shows areas grouped by name: each outer row labels one AreaItemBean.ItemBean and hosts its own
 * nested RecyclerView. That nested list shows the item's strings through AreaItemAdapter. Items
 * come from mData, inherited from MyBaseAdapter.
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
import com.lorlaro.healtht.common.views.MyLayoutManager;
import com.lorlaro.healtht.modules.main.bean.AreaItemBean;

public class AreaAdapter extends MyBaseAdapter<AreaItemBean.ItemBean, AreaAdapter.Holder> {
    private Context mContext;

    public AreaAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The name is followed by a full-width colon, so an item named "A" reads "A：".
        holder.tvGrade.setText(mData.get(position).getName() + "：");

        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // shows the previous item's sub-list. Auto-measure lets the nested list size itself to its
        // content.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        holder.recyclerView.setLayoutManager(layoutManager);
        AreaItemAdapter itemAdapter = new AreaItemAdapter(mContext);
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setDataList(mData.get(position).getList());
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
