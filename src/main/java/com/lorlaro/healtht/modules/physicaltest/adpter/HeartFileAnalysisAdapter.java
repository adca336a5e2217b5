/*
 * RecyclerView adapter that lists questionnaire factor results grouped under numbered
 * questionnaire headers. Each row shows the factor name, a score followed by 分, a state text
 * colored by factor status, a suggestion or a placeholder, and a value string. Header rows also
 * show a label and, after the first row, a divider. Data comes from the base class's mData.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HeartFileChartBean;
import com.lorlaro.healtht.modules.physicaltest.widget.LabelBeforeTextView;
import com.lorlaro.healtht.utils.StringFormatUtils;

public class HeartFileAnalysisAdapter extends BaseAdapter<HeartFileChartBean, HeartFileAnalysisAdapter.Holder> {

    private Context mContext;

    public HeartFileAnalysisAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public HeartFileAnalysisAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_file_analysis, parent, false);
        return new HeartFileAnalysisAdapter.Holder(view);
    }

    /**
     * Header number, counted from the header rows up to the bound one; e.g. the first two headers give
     * "问卷1-…" and "问卷2-…".
     */
    private int index = 0;
    @Override
    public void onBindViewHolder(final HeartFileAnalysisAdapter.Holder holder, final int position) {
        if (mData.get(position).isShowHead()){
            index = 0;
            // The count is redone from row 0 on every header bind, because rows bind in any order
            // while scrolling and the field cannot carry a running total; for example, rows
            // [header, factor, header] give index 2 at position 2.
            for (int i = 0; i <= position; i++) {
                if (mData.get(i).isShowHead()) {
                    index++;
                }
            }
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText("问卷"+index + "-" + mData.get(position).getTitle());
            // Only the header at position 0 hides the divider above it.
            if (position == 0){
                holder.view.setVisibility(View.GONE);
            }  else {
                holder.view.setVisibility(View.VISIBLE);
            }
        } else {
            holder.labelView.setVisibility(View.GONE);
        }

        holder.tvType.setText(mData.get(position).getName());
        holder.tvScore.setText(mData.get(position).getScore() + "分");
        holder.tvResult.setText(mData.get(position).getState());
        // Factor status 1 is green and 2 is red; any other value leaves the colors that were last
        // set on this reused holder.
        if (mData.get(position).getFactorStatus() == 1){
            holder.tvResult.setTextColor(Color.parseColor("#0FBEA6"));
            holder.tvScore.setTextColor(Color.parseColor("#0FBEA6"));
        } else if (mData.get(position).getFactorStatus() == 2) {
            holder.tvResult.setTextColor(Color.parseColor("#E35E5E"));
            holder.tvScore.setTextColor(Color.parseColor("#E35E5E"));
        }
        // A null or empty suggestion shows the centered placeholder; otherwise the text is passed
        // through StringFormatUtils.ToDBC and laid out with FILL gravity.
        if (TextUtils.isEmpty(mData.get(position).getSuggest())){
            holder. tvDes.setText("暂无建议");
            holder.tvDes.setGravity(Gravity.CENTER);
        }   else {
            String s = StringFormatUtils.ToDBC(mData.get(position).getSuggest());
            holder. tvDes.setText(s);
            holder.tvDes.setGravity(Gravity.FILL);
        }


        // The value string is shown as given, with no unit or suffix added.
        holder.tvSimple.setText(mData.get(position).getFactor_val_str());

    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.label_view)
        LabelBeforeTextView labelView;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_simple)
        TextView tvSimple;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
