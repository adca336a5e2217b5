/*
 * Renders ProjectNameBean rows, each with a name label and a comma-joined summary of that bean's
 * children, and passes taps on the summary to a host. mData, from MyBaseAdapter, is read on every
 * bind and every tap, so its order must match the rows on screen. Rows whose id is "xl" stand
 * apart: their summary joins child titles, is drawn in a highlight colour, and is the only kind
 * whose tap reaches the OnDesClickListener.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;

public class ItemAdapter extends MyBaseAdapter<ProjectNameBean, ItemAdapter.Holder> {

    private Context mContext;
    /**
     * Null until setOnDesClickListener is called; summary taps do nothing while it is null.
     */
    private OnDesClickListener onDesClickListener;

    public ItemAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only an "tt" row with no children shows its bare name. Every other row gets a full-width
        // colon. A null child list counts as no children.
        if (mData.get(position).getId().equals("tt")) {
            if (mData.get(position).getChild() == null || mData.get(position).getChild().size() == 0) {
                holder.tvName.setText(mData.get(position).getName());
            } else {
                holder.tvName.setText(mData.get((position)).getName() + "：");

            }
        } else {
            holder.tvName.setText(mData.get((position)).getName() + "：");
        }
        // With a null or empty child list tvDes is not touched, so it keeps its inflated or last
        // bound text and colour.
        if (mData.get((position)).getChild() != null && mData.get((position)).getChild().size() > 0) {
            String result = "";
            if (mData.get((position)).getId().equals("xl")) {
                // Empty entries are skipped, and a comma separates the non-empty entries.
                // For example, titles ["A", "", "B"] give "A,B".
                for (int i = 0; i < mData.get((position)).getChild().size(); i++) {
                    if (!TextUtils.isEmpty(mData.get((position)).getChild().get(i).getTitle()))
                        if (!TextUtils.isEmpty(result)) {
                            result = result + "," + mData.get((position)).getChild().get(i).getTitle();
                        } else {
                            result = result + mData.get((position)).getChild().get(i).getTitle();
                        }
                }
                holder.tvDes.setTextColor(Color.parseColor("#44A6FF"));
            } else {
                // Non-xl rows join child names instead of titles with the same skipping, so names
                // ["a", null, "b"] give "a,b", because TextUtils.isEmpty treats null as empty.
                for (int i = 0; i < mData.get((position)).getChild().size(); i++) {
                    if (!TextUtils.isEmpty(mData.get((position)).getChild().get(i).getName()))
                        if (!TextUtils.isEmpty(result)) {
                            result = result + "," + mData.get((position)).getChild().get(i).getName();
                        } else {
                            result = result + mData.get((position)).getChild().get(i).getName();
                        }
                }
                holder.tvDes.setTextColor(Color.parseColor("#ff333333"));
            }
            holder.tvDes.setText(result);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.line)
        View line;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            tvDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the callback gets the row the
                    // holder shows now; only xl rows forward their wenjuan and record ids.
                    if (onDesClickListener != null && mData.get(getLayoutPosition()).getId().equals("xl"))
                        onDesClickListener.setOnDesClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getWenjuan_id(), mData.get(getLayoutPosition()).getRecord_id());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder goes only
        // to the same position number; onCreateViewHolder ignores the type and inflates the same
        // layout.
        return position;
    }

    public interface OnDesClickListener {
        void setOnDesClickListener(int position, String wenjuanId, String recordId);
    }

    public void setOnDesClickListener(OnDesClickListener onDesClickListener) {
        this.onDesClickListener = onDesClickListener;
    }
}
