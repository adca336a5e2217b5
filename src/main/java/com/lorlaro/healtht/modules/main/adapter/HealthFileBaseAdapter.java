/*
 * Lists HearFileBaseBean.DataBean entries in a RecyclerView, one item_heart_file_base row per
 * entry showing getName and the getZhengchang_num, getYichang_num and getNum values. Rows read
 * from mData, inherited from BaseAdapter, and the last row is set in bold while every other row is
 * reset to the default face.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.HearFileBaseBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

public class HealthFileBaseAdapter extends BaseAdapter<HearFileBaseBean.DataBean, HealthFileBaseAdapter.Holder> {

    private Context mContext;

    public HealthFileBaseAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_file_base, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        // Adding an empty string turns each number into its decimal text before setText.
        holder.tvCorrectCount.setText(mData.get(position).getZhengchang_num() + "");
        holder.tvErrorCount.setText(mData.get(position).getYichang_num() + "");
        holder.tvTotal.setText(mData.get(position).getNum()+"");
        // The final position, such as 2 in a list whose getItemCount() is 3, is bold. The else
        // branch matters because a holder recycled from that last row would otherwise stay bold.
        if (position == getItemCount() - 1) {
            holder.tvName.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvCorrectCount.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvErrorCount.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvTotal.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvName.setTypeface(Typeface.DEFAULT);
            holder.tvCorrectCount.setTypeface(Typeface.DEFAULT);
            holder.tvErrorCount.setTypeface(Typeface.DEFAULT);
            holder.tvTotal.setTypeface(Typeface.DEFAULT);
        }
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
