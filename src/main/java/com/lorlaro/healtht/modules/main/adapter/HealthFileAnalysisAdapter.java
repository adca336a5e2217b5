/*
 * Lists HeartFileGradeBean entries in a RecyclerView, one row per entry showing getName and the
 * getZhengchang_num, getYichang_num and getNum values. Entries come from mData, inherited from
 * BaseAdapter; onCreateViewHolder inflates item_heart_file_detail_analysis for each new row and
 * onBindViewHolder fills it, setting the row at the last position in bold.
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
import com.lorlaro.healtht.modules.health.bean.HeartFileGradeBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

public class HealthFileAnalysisAdapter extends BaseAdapter<HeartFileGradeBean, HealthFileAnalysisAdapter.Holder> {

    private Context mContext;

    public HealthFileAnalysisAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves adding it to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_file_detail_analysis, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        // Concatenating an empty string turns each value into its text form before it reaches
        // setText.
        holder.tvCorrectCount.setText(mData.get(position).getZhengchang_num() + "");
        holder.tvErrorCount.setText(mData.get(position).getYichang_num() + "");
        holder.tvTotal.setText(mData.get(position).getNum()+"");
        // Only the position equal to getItemCount() - 1 is bold; with a count of 5 that is
        // position 4. The else branch is needed because a holder reused from that row would
        // otherwise keep the bold face.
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
