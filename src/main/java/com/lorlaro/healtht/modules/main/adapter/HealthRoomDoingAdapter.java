/*
 * Binds a list of health-room tasks to rows showing name, date, mode and a project count, and
 * forwards taps on four parts of each row to one optional listener. onCreateViewHolder inflates
 * the row, the Holder wires its click handlers once per view, and onBindViewHolder fills the text
 * for each position. Handlers read the task at the holder's current layout position from mData at
 * tap time, not at bind time.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnHealthRoomDoingListener;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;

public class HealthRoomDoingAdapter extends MyBaseAdapter<GetHealthRoomDoingBean.DataBean.TaskListBean, HealthRoomDoingAdapter.Holder> {
    private Context mContext;
    /**
     * May stay null; every click handler checks it, so taps do nothing until
     * setOnHealthRoomListener is called.
     */
    private OnHealthRoomDoingListener onHealthRoomListener;

    public HealthRoomDoingAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public HealthRoomDoingAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_room_doing, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(HealthRoomDoingAdapter.Holder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        // Keeps the first ten characters of start_time, the date part of a value shaped like
        // yyyy-MM-dd HH:mm:ss; a string shorter than ten characters makes substring throw.
        holder.tvTime.setText("时间：" + mData.get(position).getStart_time().substring(0,10));
        // Mode codes 1, 2 and 3 pick a label; any other code sets no mode text in this call.
        if(mData.get(position).getSmart_mode().equals("1")){
            holder.tvMode.setText("模式：全方位健康");
        }else if(mData.get(position).getSmart_mode().equals("2")){
            holder.tvMode.setText("模式：近视防控");
        }else if(mData.get(position).getSmart_mode().equals("3")){
            holder.tvMode.setText("模式：心理健康");
        }
        // A null project list counts as zero items.
        if (mData.get(position).getProject_name() == null) {
            holder.tvTotal.setText("共0项");
        } else {
            // A project without children counts as one item, otherwise each of its children counts
            // once; e.g. one childless project plus one with three children gives 1 + 3 = 4, shown
            // as 共4项.
            int num = 0;
            for (ProjectNameBean bean : mData.get(position).getProject_name()) {
                if (bean.getChild() == null || bean.getChild().size() == 0) {
                    num++;
                } else {
                    for (ProjectNameBean.ChildBean childBean : bean.getChild()) {
                        num++;
                    }
                }
            }
            holder.tvTotal.setText("共" + num + "项");
        }
    }

    /**
     * Non-static so its handlers can reach the adapter's mData and listener.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_see)
        LinearLayout llSee;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        public Holder(View itemView) {
            super(itemView);
            // Must run before the listeners below, since the view fields are null until bound.
            ButterKnife.bind(this, itemView);
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        // getLayoutPosition is read at tap time because a holder is reused for
                        // other positions after it is constructed.
                        onHealthRoomListener.setOnSeeClickListener(mData.get(getLayoutPosition()).getGrade_room());
                    }
                }
            });

            llTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnSeeItemClickListener(mData.get(getLayoutPosition()).getProject_name(),mData.get(getLayoutPosition()).getState());
                    }
                }
            });

            tvProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        // Sends the button's current label, trimmed, together with the task's
                        // state, id, name, mode and quest id.
                        onHealthRoomListener.setOnProgressClickListener(getLayoutPosition(),tvProgress.getText().toString().trim(),mData.get(getLayoutPosition()).getState(),mData.get(getLayoutPosition()).getId(),mData.get(getLayoutPosition()).getName(),mData.get(getLayoutPosition()).getSmart_mode(),mData.get(getLayoutPosition()).getQuest_id());
                    }
                }
            });

            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnEndClickListener(getLayoutPosition(),mData.get(getLayoutPosition()).getId(),mData.get(getLayoutPosition()).getHealth_num());
                    }
                }
            });
        }
    }

    public void setOnHealthRoomListener(OnHealthRoomDoingListener onHealthRoomListener) {
        this.onHealthRoomListener = onHealthRoomListener;
    }

}
