/*
 * Shows GradeBean.DataBean entries from mData, inherited from BaseAdapter, as rows of
 * item_heart_file_detail_analysis with the name, the getZhengchang_num and getYichang_num values
 * and getNum. Each row is inflated once in onCreateViewHolder and refilled in onBindViewHolder
 * whenever it is reused. The row at the last position is bold and all others use the default face.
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
import com.lorlaro.healtht.modules.main.bean.GradeBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

public class HealthFileClassAdapter extends BaseAdapter<GradeBean.DataBean, HealthFileClassAdapter.Holder> {

    private Context mContext;

    public HealthFileClassAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView takes the row's layout params from parent and
        // adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_file_detail_analysis, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        // The empty-string concatenation converts each count to text; the same pattern is used for
        // the total below.
        holder.tvCorrectCount.setText(mData.get(position).getZhengchang_num() + "");
        holder.tvErrorCount.setText(mData.get(position).getYichang_num() + "");
        holder.tvTotal.setText(mData.get(position).getNum()+"");
        // Bold marks the last position only; with getItemCount() of 3 that is position 2.
        // Typefaces are set in both branches because a recycled holder keeps whatever face it was
        // last given.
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
