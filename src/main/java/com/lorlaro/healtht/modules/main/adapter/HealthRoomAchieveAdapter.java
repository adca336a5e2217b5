/*
 * Shows one card per task in a RecyclerView and forwards taps on the card to a listener.
 * onBindViewHolder fills the card from the task at that position in the inherited mData list. It
 * sets a nested four-column grid of the task's sub-list entries, the time, name and mode, a count
 * of items, a linked-task label and which button row is visible. Holder wires four click targets
 * once, at creation. Each target reads mData at the row's current layout position when tapped, so
 * taps follow data changes without a rebind.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnHealthRoomAchieveListener;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;

import java.util.List;

public class HealthRoomAchieveAdapter extends MyBaseAdapter<GetHealthRoomAchieveBean.DataBean.TaskListBean, HealthRoomAchieveAdapter.Holder> {

    private Context mContext;
    /**
     * Receives the card's click events; while it is null, every tap is ignored.
     */
    private OnHealthRoomAchieveListener onHealthRoomListener;

    public HealthRoomAchieveAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_room_achieve, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A fresh GridLayoutManager and HealthRoomAchieveItemAdapter are made on every bind, so a
        // recycled card never shows the previous task's sub-items. With four columns, nine entries
        // fill three rows: 4, 4 and 1.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HealthRoomAchieveItemAdapter healthRoomAchieveItemAdapter = new HealthRoomAchieveItemAdapter(mContext);
        holder.recyclerView.setAdapter(healthRoomAchieveItemAdapter);
        healthRoomAchieveItemAdapter.setDataList(mData.get(position).getSub_list());
        List<GetHealthRoomAchieveBean.DataBean.TaskListBean.SubListBean> subListBeans = mData.get(position).getSub_list();
        // The report and detail buttons are greyed and disabled only when some sub-list entry is
        // named 参与人数 (after trimming) with value "0". An empty or null sub-list, or no such entry,
        // leaves both enabled. Every branch sets both colour and enabled state, because a recycled
        // card may carry the other state.
        if (subListBeans != null && subListBeans.size() > 0) {
            boolean isShow = false;
            for (GetHealthRoomAchieveBean.DataBean.TaskListBean.SubListBean subListBean : subListBeans) {
                if (subListBean.getName().trim().equals("参与人数") && subListBean.getVal().trim().equals("0")) {
                    isShow = true;
                }
            }
            if (isShow) {
                holder.tvSeeReport.setTextColor(Color.parseColor("#A0A4AA"));
                holder.tvDetail.setTextColor(Color.parseColor("#A0A4AA"));
                holder.tvSeeReport.setEnabled(false);
                holder.tvDetail.setEnabled(false);
            } else {
                holder.tvSeeReport.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvDetail.setTextColor(Color.parseColor("#333333"));
                holder.tvSeeReport.setEnabled(true);
                holder.tvDetail.setEnabled(true);
            }
        } else {
            holder.tvSeeReport.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvDetail.setTextColor(Color.parseColor("#333333"));
            holder.tvSeeReport.setEnabled(true);
            holder.tvDetail.setEnabled(true);
        }
        // Keeps only the first ten characters of end_time, so a 19-character value is cut to 10.
        // Anything shorter than 10 characters shows "--".
        if (mData.get(position).getEnd_time().length() >= 10) {
            holder.tvTime.setText("时间：" + mData.get(position).getEnd_time().substring(0, 10));
        } else {
            holder.tvTime.setText("时间：" + "--");
        }
        holder.tvName.setText(mData.get(position).getName());
        // Modes "1" and "2" show the task-state row. Mode "3" hides it with INVISIBLE, so it still
        // takes its space in the card.
        if (mData.get(position).getSmart_mode().equals("1")) {
            holder.tvMode.setText("模式：全方位健康");
            holder.llTaskState.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getSmart_mode().equals("2")) {
            holder.tvMode.setText("模式：近视防控");
            holder.llTaskState.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getSmart_mode().equals("3")) {
            holder.tvMode.setText("模式：心理健康");
            holder.llTaskState.setVisibility(View.INVISIBLE);
        }
        if (mData.get(position).getProject_name() == null) {
            holder.tvTotal.setText("共0项");
        } else {
            // Counts leaf items: a project with no children counts as one, otherwise each child
            // counts once. For projects with 0, 3 and 2 children, the total is 1 + 3 + 2 = 6,
            // shown as 共6项.
            int count = 0;
            for (ProjectNameBean bean : mData.get(position).getProject_name()) {

                if (bean.getChild() == null || bean.getChild().size() == 0) {
                    count++;
                } else {
                    for (ProjectNameBean.ChildBean childBean : bean.getChild()) {
                        count++;
                    }
                }
            }
            holder.tvTotal.setText("共" + count + "项");
        }
        // Only whether sync_info is null matters here; its contents are not read.
        if (mData.get(position).getSync_info() == null) {
            holder.tvTaskState.setText("未关联市级任务");
        } else {
            holder.tvTaskState.setText("已关联市级任务");
        }
        // report_state "1" shows the create row and hides the bottom row, and any other value does
        // the reverse. So exactly one of the two rows is visible.
        if (mData.get(position).getReport_state().equals("1")) {
            holder.llCreate.setVisibility(View.VISIBLE);
            holder.llBottom.setVisibility(View.GONE);
        } else {
            holder.llCreate.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Card view holder whose view fields are filled by HealthRoomAchieveAdapter$Holder_ViewBinding
     * through ButterKnife.bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.ll_see)
        LinearLayout llSee;
        @BindView(R.id.ll_create)
        LinearLayout llCreate;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_task_state)
        TextView tvTaskState;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_see_report)
        TextView tvSeeReport;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_task_state)
        LinearLayout llTaskState;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Holder(View view) {
            super(view);
            // Must run before the listeners are set, because llSee, llTotal, tvDetail and
            // tvSeeReport stay null until bound.
            ButterKnife.bind(this, view);
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnSeeClickListener(mData.get(getLayoutPosition()).getGrade_room());
                    }
                }
            });
            llTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        // Passes the task's whole project list and its state; tvTotal counts the
                        // leaves of this same list.
                        onHealthRoomListener.setOnSeeItemClickListener(mData.get(getLayoutPosition()).getProject_name(), mData.get(getLayoutPosition()).getState());
                    }
                }
            });
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomListener != null) {
                        // Sends the position, the button's current text and the task's identifying
                        // fields. A tvDetail disabled in onBindViewHolder does not fire this
                        // handler.
                        onHealthRoomListener.setOnDetailClickListener(getLayoutPosition(), tvDetail.getText().toString().trim(), mData.get(getLayoutPosition()).getState(), mData.get(getLayoutPosition()).getId(), mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getSmart_mode(), mData.get(getLayoutPosition()).getQuest_id(), mData.get(getLayoutPosition()).getIs_cross_year());
                    }
                }
            });
            tvSeeReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onHealthRoomListener != null) {
                        // Sends the same leading values as the detail handler, including
                        // tvDetail's text. It then passes the task's record id and getTitai_id
                        // value, where the detail handler passes the cross-year flag.
                        onHealthRoomListener.setOnSeeReportClickListener(getLayoutPosition(), tvDetail.getText().toString().trim(), mData.get(getLayoutPosition()).getState(), mData.get(getLayoutPosition()).getId(), mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getSmart_mode(), mData.get(getLayoutPosition()).getQuest_id(), mData.get(getLayoutPosition()).getRecord_id(), mData.get(getLayoutPosition()).getTitai_id());
                    }

                }
            });
        }
    }

    /**
     * Can be set or replaced at any time; the next tap uses whichever listener is set then.
     */
    public void setOnHealthRoomListener(OnHealthRoomAchieveListener onHealthRoomListener) {
        this.onHealthRoomListener = onHealthRoomListener;
    }
}
