/*
 * RecyclerView adapter that lists questionnaire child results, each with a title, a score followed
 * by 分, and a level. Rows come from mData, which is set through the base class's setDataList;
 * until then the count is 0. ButterKnife fills the holder fields when each holder is constructed.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;

public class HeartChartAdapter extends BaseAdapter<HeartFileDetailResponse.DataBean.WenjuanChildBean, com.lorlaro.healtht.modules.physicaltest.adpter.HeartChartAdapter.Holder> {

    private Context mContext;

    public HeartChartAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public com.lorlaro.healtht.modules.physicaltest.adpter.HeartChartAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_chart, parent, false);
        return new com.lorlaro.healtht.modules.physicaltest.adpter.HeartChartAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final com.lorlaro.healtht.modules.physicaltest.adpter.HeartChartAdapter.Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getTitle());
        // The score is joined to 分 as text; for example, a score of 85 gives "85分".
        holder.tvScore.setText(mData.get(position).getScore()+"分");
        holder.tvResult.setText(mData.get(position).getLevel());
        // Status 1 colors the result and score green and leaves the root unselected; any other
        // status, such as 0 or 2, colors them red and selects the root.
        if (mData.get(position).getStatus() == 1){
            holder.tvResult.setTextColor(Color.parseColor("#0FBEA6"));
            holder.tvScore.setTextColor(Color.parseColor("#0FBEA6"));
            holder. root.setSelected(false);
        } else {
            holder.tvResult.setTextColor(Color.parseColor("#E35E5E"));
            holder.tvScore.setTextColor(Color.parseColor("#E35E5E"));
            holder. root.setSelected(true);
        }


    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.root)
        LinearLayout root;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; onBindViewHolder relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
