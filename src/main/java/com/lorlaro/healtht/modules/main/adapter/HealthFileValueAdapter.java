/*
 * Lists HeartFileComprehensiveBean items, one row per item, inflated from item_heart_file_value.
 * Each row shows the name and the zhengchang_num, yichang_num and num values in four text views,
 * which the Holder binds through ButterKnife. onBindViewHolder reads the bean from the inherited
 * mData list at the row's position.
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
import com.lorlaro.healtht.modules.health.bean.HeartFileComprehensiveBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

public class HealthFileValueAdapter extends BaseAdapter<HeartFileComprehensiveBean, HealthFileValueAdapter.Holder> {
    private Context mContext;

    public HealthFileValueAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_file_value, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getName());
        // Appending an empty string turns the value into text; if the getter returns an int,
        // setText(int) would treat it as a string resource id instead.
        holder.tvCorrectCount.setText(mData.get(position).getZhengchang_num() + "");
        holder.tvErrorCount.setText(mData.get(position).getYichang_num() + "");
        holder.tvTotal.setText(mData.get(position).getNum() + "");
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_correct_count)
        TextView tvCorrectCount;
        @BindView(R.id.tv_error_count)
        TextView tvErrorCount;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
