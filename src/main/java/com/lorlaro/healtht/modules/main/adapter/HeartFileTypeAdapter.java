/*
 * Lists the child questionnaire entries of a factor analysis, one text row per entry, showing each
 * entry's name. Row taps are forwarded to the onItemClickListener inherited from BaseAdapter,
 * which is declared outside this class. The handler passes the tapped row view and its position
 * read at tap time. The data list mData also comes from BaseAdapter.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileResponse;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

/**
 * The item type is the child questionnaire bean of the school heart file response. Only its name
 * is read here.
 */
public class HeartFileTypeAdapter extends BaseAdapter<SchoolHeartFileResponse.DataBean.FactorAnalysisBean.ChildWenJuanBean, HeartFileTypeAdapter.Holder> {
    private Context mContext;

    public HeartFileTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_file_type, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Sets only the name. The row holds no other state that could leak between recycled
        // holders.
        holder.tv.setText(mData.get(i).getName());
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public Holder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder. Because getLayoutPosition() is read inside onClick, the
            // reported position follows the holder as it is recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Does nothing while no listener is set. The last argument is always 0
                        // from this adapter.
                        onItemClickListener.onItemClick(itemView, getLayoutPosition(), 0);
                    }
                }
            });
        }
    }
}
