/*
 * Shows a list of health room tasks, one card per task, and reports user actions on each card to a
 * single listener. onCreateViewHolder inflates the card and builds a Holder, whose constructor
 * binds the views and attaches click handlers. onBindViewHolder fills the card from the task at
 * that position: status block, date, mode, item count, sync label, report buttons and a nested
 * 4-column grid of sub values. The handlers read the task list through getLayoutPosition() when
 * the click happens, and pass fields of that task to the listener. A "more" button opens a popup
 * offering edit and delete.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnHealthRoomTaskListener;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The item type is the task bean of the achieve response. The mData list used throughout comes
 * from MyBaseAdapter, since this class does not declare it.
 */
public class HealthRoomTaskAdapter extends MyBaseAdapter<GetHealthRoomAchieveBean.DataBean.TaskListBean, HealthRoomTaskAdapter.Holder> {
    /**
     * Receives every card action. While it is null, all taps are ignored, because each handler
     * checks it first.
     */
    private OnHealthRoomTaskListener onHealthRoomListener;
    /**
     * Used to inflate rows, build the nested grid adapter and layout manager, and size the popup
     * in pixels.
     */
    private Context mContext;

    public HealthRoomTaskAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The view type argument is ignored, so every row uses the same card layout.
     */
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_room_task, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Each branch below sets colours, text and visibility in both directions, because recycled
     * holders still carry the values of the previous task they showed.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        GetHealthRoomAchieveBean.DataBean.TaskListBean bean = mData.get(position);
        // A fresh GridLayoutManager with 4 spans and a fresh HealthRoomAchieveItemAdapter are made
        // on every bind. The nested grid therefore always shows this task's sub list laid out 4
        // per row.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HealthRoomAchieveItemAdapter adapter = new HealthRoomAchieveItemAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        adapter.setDataList(mData.get(position).getSub_list());

        //参与人数为0时，详情和查看报告不可点
        List<GetHealthRoomAchieveBean.DataBean.TaskListBean.SubListBean> sub_list = mData.get(position).getSub_list();
        // Runs only when the sub list has entries. The report and detail buttons are only changed
        // inside this block.
        if (sub_list != null && sub_list.size() > 0) {
            // Despite its name, true here means the two buttons are disabled. It becomes true when
            // any sub entry is named 参与人数 with value 0, compared after trimming both strings.
            boolean canView = false;
            for (GetHealthRoomAchieveBean.DataBean.TaskListBean.SubListBean subListBean : sub_list) {
                if (subListBean.getName().trim().equals("参与人数") && subListBean.getVal().trim().equals("0")) {
                    canView = true;
                }
            }
            // Greyed text plus setEnabled(false) stops taps from reaching the detail and report
            // handlers.
            if (canView) {
                holder.tvSeeReport.setTextColor(Color.parseColor("#A0A4AA"));
                holder.tvDetail.setTextColor(Color.parseColor("#A0A4AA"));
                holder.tvSeeReport.setEnabled(false);
                holder.tvDetail.setEnabled(false);
            }else {
                holder.tvSeeReport.setTextColor(0xffffffff);
                holder.tvDetail.setTextColor(Color.parseColor("#333333"));
                holder.tvSeeReport.setEnabled(true);
                holder.tvDetail.setEnabled(true);
            }
        }
        // State compares as a string. "2" shows the finished block with the end time, "1" the
        // in-progress block with the start time, "0" the not-started block with the create time.
        // Exactly one of the three blocks is made visible.
        if (bean.getState().equals("2")) {//已完成
            holder.ll_achieve.setVisibility(View.VISIBLE);
            holder.ll_doing.setVisibility(View.GONE);
            holder.ll_not_start.setVisibility(View.GONE);
            // Keeps only the first 10 characters of the time string. A string shorter than 10
            // characters, such as one of 8, shows 时间：-- instead.
            if (mData.get(position).getEnd_time().length() >= 10) {
                holder.tvTime.setText("时间：" + mData.get(position).getEnd_time().substring(0, 10));
            } else {
                holder.tvTime.setText("时间：--");
            }
            holder.tv_state.setText("已完成");
            holder.tv_state.setTextColor(Color.parseColor("#909399"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_0);
        } else if (bean.getState().equals("1")) {//进行中
            if (mData.get(position).getStart_time().length() >= 10) {
                holder.tvTime.setText("时间：" + mData.get(position).getStart_time().substring(0, 10));
            } else {
                holder.tvTime.setText("时间：--");
            }
            holder.ll_achieve.setVisibility(View.GONE);
            holder.ll_doing.setVisibility(View.VISIBLE);
            holder.ll_not_start.setVisibility(View.GONE);
            holder.tv_state.setText("进行中");
            holder.tv_state.setTextColor(Color.parseColor("#2A8CF8"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_1);
        } else if (bean.getState().equals("0")) {//未开始
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // create_time is taken as seconds. Appending "000" to the text makes it milliseconds
            // for Date: "1600" becomes 1600000 ms. A non-numeric value makes Long.parseLong throw
            // NumberFormatException. The date is then formatted as yyyy-MM-dd in the device's
            // default time zone.
            long lt = Long.parseLong(mData.get(position).getCreate_time() + "000");
            Date date = new Date(lt);
            holder.tvTime.setText("时间：" + sdf.format(date));
            holder.ll_achieve.setVisibility(View.GONE);
            holder.ll_doing.setVisibility(View.GONE);
            holder.ll_not_start.setVisibility(View.VISIBLE);
            holder.tv_state.setText("未开始");
            holder.tv_state.setTextColor(Color.parseColor("#FF6161"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_2);
        }
        holder.tvName.setText(mData.get(position).getName());
        // Modes "1" and "2" show the task-state row, and mode "3" hides it. INVISIBLE keeps its
        // space in the layout, so the card height does not change.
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

        // With no project list, the count shows 0.
        if (mData.get(position).getProject_name() == null) {
            holder.tvTotal.setText("共0项");
        } else {
            // A project with no children counts as one item, and a project with children counts
            // one per child. For example, one project with 3 children plus one with none gives
            // 共4项.
            int totalNum = 0;
            for (ProjectNameBean projectNameBean : mData.get(position).getProject_name()) {
                if (projectNameBean.getChild() == null || projectNameBean.getChild().size() == 0) {
                    totalNum++;
                } else {
                    for (ProjectNameBean.ChildBean childBean : projectNameBean.getChild()) {
                        totalNum++;
                    }
                }
            }
            holder.tvTotal.setText("共" + totalNum + "项");
        }
        // Only checks whether sync info is present. Its contents are not read.
        if (mData.get(position).getSync_info() == null) {
            holder.tvTaskState.setText("未关联市级任务");
        } else {
            holder.tvTaskState.setText("已关联市级任务");
        }
        // report_state "1" shows the create block and hides the bottom block. Every other value
        // does the reverse.
        if (mData.get(position).getReport_state().equals("1")) {
            holder.llCreate.setVisibility(View.VISIBLE);
            holder.llBottom.setVisibility(View.GONE);
        } else {
            holder.llCreate.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Replaces any previous listener. Passing null turns all card actions into no-ops.
     */
    public void setOnHealthRoomListener(OnHealthRoomTaskListener onHealthRoomListener) {
        this.onHealthRoomListener = onHealthRoomListener;
    }

    /**
     * A non-static inner class, so its handlers can reach mData, mContext and onHealthRoomListener
     * of the adapter.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mode)
        TextView tvMode;//模式
        @BindView(R.id.ll_see)
        LinearLayout llSee;
        @BindView(R.id.ll_create)
        LinearLayout llCreate;//report_state为1时显示
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;//report_state不为1时显示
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
        @BindView(R.id.ll_achieve)
        LinearLayout ll_achieve;
        @BindView(R.id.ll_doing)
        LinearLayout ll_doing;
        @BindView(R.id.ll_not_start)
        LinearLayout ll_not_start;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_state)
        TextView tv_state;

        public Holder(View view) {
            super(view);
            // Must run before any listener is attached, because it fills the view fields used
            // below.
            ButterKnife.bind(this, view);
            // Each handler looks up the task by getLayoutPosition() at click time, not at bind
            // time. A recycled holder therefore always reports the task it currently shows.
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnSeeClickListener(mData.get(getLayoutPosition()).getGrade_room());
                    }
                }
            });
            // Passes the task's project list and its state, so the receiver can list the items
            // behind the count.
            llTotal.setOnClickListener(new View.OnClickListener() {//查看总共几项
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnSeeItemClickListener(mData.get(getLayoutPosition()).getProject_name(), mData.get(getLayoutPosition()).getState());
                    }
                }
            });
            // Passes the position, the detail view's current text and the task's state, id, name,
            // mode, quest id and cross-year flag.
            tvDetail.setOnClickListener(new View.OnClickListener() {//详情
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnDetailClickListener(getLayoutPosition(), tvDetail.getText().toString().trim()
                                , mData.get(getLayoutPosition()).getState(), mData.get(getLayoutPosition()).getId()
                                , mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getSmart_mode(), mData.get(getLayoutPosition()).getQuest_id(), mData.get(getLayoutPosition()).getIs_cross_year());
                    }
                }
            });
            // Sends the same leading values as the detail tap, including the detail view's text.
            // It adds the record id and titai id.
            tvSeeReport.setOnClickListener(new View.OnClickListener() {//查看评报告
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnSeeReportClickListener(getLayoutPosition(), tvDetail.getText().toString().trim()
                                , mData.get(getLayoutPosition()).getState(), mData.get(getLayoutPosition()).getId()
                                , mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getSmart_mode(), mData.get(getLayoutPosition()).getQuest_id(), mData.get(getLayoutPosition()).getRecord_id(), mData.get(getLayoutPosition()).getTitai_id());
                    }
                }
            });
            // Passes the progress view's own text and the task's state, id, name, mode and quest
            // id.
            tvProgress.setOnClickListener(new View.OnClickListener() {//进度
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnProgressClickListener(getLayoutPosition(), tvProgress.getText().toString().trim()
                                , mData.get(getLayoutPosition()).getState(), mData.get(getLayoutPosition()).getId()
                                , mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getSmart_mode(), mData.get(getLayoutPosition()).getQuest_id());
                    }
                }
            });
            // Passes the task id and its health_num, as the delete action below does.
            tvEnd.setOnClickListener(new View.OnClickListener() {//结束
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnEndClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId(), mData.get(getLayoutPosition()).getHealth_num());
                    }
                }
            });
            // Only the position and task id are needed to start a task.
            tvStart.setOnClickListener(new View.OnClickListener() {//开始
                @Override
                public void onClick(View v) {
                    if (onHealthRoomListener != null) {
                        onHealthRoomListener.setOnStartListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId());
                    }
                }
            });
            // Builds a new popup on every tap. No popup is kept between taps.
            tv_more.setOnClickListener(new View.OnClickListener() {//更多
                @Override
                public void onClick(View v) {
                    // The width is 140 dp converted to pixels, and the height wraps the content.
                    final PopupWindow pop = new PopupWindow(DisplayUtil.dp2px(mContext, 140), ViewGroup.LayoutParams.WRAP_CONTENT);
                    View mDisplayView = View.inflate(mContext, R.layout.popup_health_file_more, null);
                    pop.setContentView(mDisplayView);
                    // Lets a touch outside the popup dismiss it. The root click below also
                    // dismisses on taps inside its background.
                    pop.setOutsideTouchable(true);
                    //点击背景关闭弹窗
                    mDisplayView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                        }
                    });
                    //编辑
                    mDisplayView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (onHealthRoomListener != null) {
                                onHealthRoomListener.setOnEditClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getState()
                                        , mData.get(getLayoutPosition()).getId(), mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getSmart_mode());
                            }
                        }
                    });
                    //删除
                    mDisplayView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (onHealthRoomListener != null) {
                                onHealthRoomListener.setOnDeleteClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId(), mData.get(getLayoutPosition()).getHealth_num());
                            }
                        }
                    });
                    // Anchors below tv_more, shifted 50 dp left and 2 dp up, so the menu lines up
                    // under the button.
                    pop.showAsDropDown(tv_more, -DisplayUtil.dp2px(mContext, 50), -DisplayUtil.dp2px(mContext, 2));
                }
            });
        }
    }
}
