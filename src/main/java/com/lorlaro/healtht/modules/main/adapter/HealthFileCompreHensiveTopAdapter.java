/*
 * Shows a list of FocusProjectBean items, one row per item, each with a name, a count and a rate.
 * Rows are inflated from item_comprehensive_top using the context passed to the constructor. The
 * Holder binds its three text views through ButterKnife, and onBindViewHolder fills them from the
 * inherited mData list at the given position.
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
import com.lorlaro.healtht.modules.health.bean.FocusProjectBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

public class HealthFileCompreHensiveTopAdapter extends BaseAdapter<FocusProjectBean, HealthFileCompreHensiveTopAdapter.Holder> {
    private Context context;
    public HealthFileCompreHensiveTopAdapter(Context context){
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_top, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getName());
        // The count gets the 人 suffix and the rate a percent sign; for example a num of 12 and a
        // rate of 30 show as 12人 and 30%.
        holder.tvCount.setText(mData.get(position).getNum() + "人");
        holder.tvPercentage.setText(mData.get(position).getRate() + "%");
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_percentage)
        TextView tvPercentage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
