/*
 * Shows a list of SchoolWenjuanTaskBean tasks and turns taps on each row into callbacks or
 * screens. onBindViewHolder uses the bean at the row's position to pick the status badge, which
 * action views are visible, the time line and the participant counts. Each Holder attaches its
 * click listeners once, when it is created, and looks the bean up again with getLayoutPosition at
 * click time, so a recycled row acts on the item it currently shows. Every click except the QR
 * code goes to the single OnHealthRoomTaskListener given to setOnHealthRoomNotStartListener, and
 * it is dropped while that listener is null.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.db.bean.SchoolWenjuanTaskBean;
import com.lorlaro.healtht.interfaces.OnHealthRoomTaskListener;
import com.lorlaro.healtht.modules.mentalhealth.MentalHealthQrCodeActivity;
import com.lorlaro.healtht.utils.DisplayUtil;

import timber.log.Timber;

/**
 * 心理健康普查数据列表
 */
public class HealthMentalHealthAdapter extends MyBaseAdapter<SchoolWenjuanTaskBean, HealthMentalHealthAdapter.Holder> {
    /**
     * Used to inflate rows and the popup, to convert sizes through DisplayUtil, and to start the
     * QR code activity.
     */
    private Context mContext;

    public HealthMentalHealthAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_mental_health, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // tv_warning, tv_more, tvProgress, tvTime and llTotal each get their visibility set on
        // every path below, because a recycled holder keeps the previous item's settings.
        SchoolWenjuanTaskBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        // State "1" is the in-progress case: only the progress button shows, with a blue badge on
        // the state_1 background. Any other state value is treated as finished.
        if (bean.getState().equals("1")) {
            holder.tv_warning.setVisibility(View.GONE);
            holder.tvProgress.setText("筛查进度");
            holder.tv_more.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tv_participation_num.setText("共计" + bean.getStudent_num() + "人");
            holder.tv_state.setText("进行中");
            holder.tv_state.setTextColor(Color.parseColor("#2A8CF8"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_1);
        } else {
            holder.tvProgress.setText("筛查详情");
            holder.tv_state.setText("已完成");
            holder.tv_state.setTextColor(Color.parseColor("#909399"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_0);
            // For a finished task, is_publish == 1 replaces the progress button with the warning
            // and more buttons. Otherwise the progress button stays, now labelled for details.
            if (bean.getIs_publish() == 1) {//是否已发布报告
                holder.tv_warning.setVisibility(View.VISIBLE);
                holder.tv_more.setVisibility(View.VISIBLE);
                holder.tvProgress.setVisibility(View.GONE);
            } else {
                holder.tv_warning.setVisibility(View.GONE);
                holder.tv_more.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.VISIBLE);
            }
        }
        // A length above 2 counts as a real time, so shorter values hide the line. For example, if
        // both times are longer you get start ~ end. If only the start is longer you get the start
        // alone. If the start has 2 characters or fewer, tvTime is hidden even when the end is
        // set.
        if (bean.getStart_time().length() > 2 && bean.getEnd_time().length() > 2) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText("时间：" + bean.getStart_time() + " ~ " + bean.getEnd_time());
        } else if (bean.getStart_time().length() > 2) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText("时间：" + bean.getStart_time());
        } else {
            holder.tvTime.setVisibility(View.GONE);
            holder.tvTime.setText("时间：" + "--");
        }
        holder.tv_participation_num.setText(bean.getStudent_num() + "人");

        // Only is_home_school == 1 shows the llTotal block; for example student_home_num 40 then
        // shows 40人.
        if (bean.getIs_home_school() == 1) {
            holder.llTotal.setVisibility(View.VISIBLE);
            holder.tvTotal.setText(bean.getStudent_home_num() + "人");
        } else {
            holder.llTotal.setVisibility(View.GONE);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_see)
        LinearLayout llSee;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.ll_participation)
        LinearLayout ll_participation;
        @BindView(R.id.tv_participation_num)
        TextView tv_participation_num;
        @BindView(R.id.tv_warning)
        TextView tv_warning;
        @BindView(R.id.iv_qrcode)
        ImageView iv_qrcode;

        public Holder(View itemView) {
            super(itemView);
            // Binding must come first, because every listener below is attached to a view field
            // that this call assigns.
            ButterKnife.bind(this, itemView);
            // 查看
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHealthRoomNotStartListener != null) {
                        // The see button passes only the task's grade to the listener, not the
                        // whole bean.
                        onHealthRoomNotStartListener.setOnSeeClickListener(mData.get(getLayoutPosition()).getGrade());
                    }
                }
            });
            //二维码
            iv_qrcode.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Opens the QR screen directly, with the task's qr_url and name as the extras
                    // qr_url and task_name; no listener is involved.
                    SchoolWenjuanTaskBean schoolYearBean = mData.get(getLayoutPosition());
                    Intent intent = new Intent(mContext, MentalHealthQrCodeActivity.class);
                    intent.putExtra("qr_url", schoolYearBean.getQr_url());
                    intent.putExtra("task_name", schoolYearBean.getName());
                    mContext.startActivity(intent);
                }
            });
            //有心理预警
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHealthRoomNotStartListener != null) {
                        onHealthRoomNotStartListener.setOnSeeItemClickListener(mData.get(getLayoutPosition()));
                    }
                }
            });
            //更多
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    boolean isUp = false;
                    int[] location = new int[2];
                    v.getLocationInWindow(location);//获取控件在窗口中的位置
                    // The free space below the button's top is screen height minus its window y,
                    // divided by DisplayUtil.getDensity and cut to an int. For example, 2000 and
                    // 1760 with density 2 give 120, which is under 150, so the popup opens upward.
                    int height = (int) ((DisplayUtil.getHeightInPx(mContext) - location[1]) / DisplayUtil.getDensity(mContext));
                    Timber.e("more:" + height);
                    if (height < 150) {//此时弹窗应该显示在上面
                        isUp = true;
                    }
                    // Width is fixed at 140 dp converted by dp2px, and the height wraps the
                    // inflated layout. The layout is the upward or the downward variant, depending
                    // on isUp.
                    final PopupWindow popupWindow = new PopupWindow(DisplayUtil.dp2px(mContext, 140), ViewGroup.LayoutParams.WRAP_CONTENT);
                    View inflate = View.inflate(mContext, isUp ? R.layout.popup_health_file_more_up : R.layout.popup_health_file_more, null);
                    popupWindow.setContentView(inflate);
                    popupWindow.setOutsideTouchable(true);
                    // Tapping the popup's root view also dismisses it.
                    inflate.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    TextView tvEdit = inflate.findViewById(R.id.tv_edit);
                    SchoolWenjuanTaskBean bean = mData.get(getLayoutPosition());
                    // Any single zero is enough to disable the entry. For example, student_num 35
                    // and school_report_state 1 with is_publish 0 still leave it greyed.
                    if (bean.getStudent_num() == 0 || bean.getSchool_report_state() == 0 || bean.getIs_publish() == 0) {
                        //没有人参测、校分析报告异常或未发布时：查看报告不可以点击
                        tvEdit.setEnabled(false);
                        tvEdit.setTextColor(Color.parseColor("#808080"));
                    } else {
                        // Only the enabled flag is set here; the text colour is left as the
                        // inflated layout gives it.
                        tvEdit.setEnabled(true);
                    }
                    tvEdit.setText("查看报告");
                    // Both popup entries dismiss the popup first and then re-read the bean by
                    // position before calling back.
                    tvEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            if (onHealthRoomNotStartListener != null) {
                                onHealthRoomNotStartListener.setOnSeeReportClickListener(mData.get(getLayoutPosition()));
                            }
                        }
                    });
                    TextView tvDelete = inflate.findViewById(R.id.tv_delete);
                    // The tv_delete view is reused as the details entry and fires the same
                    // setOnProgressClickListener callback as tvProgress.
                    tvDelete.setText("筛查详情");
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            if (onHealthRoomNotStartListener != null) {
                                onHealthRoomNotStartListener.setOnProgressClickListener(mData.get(getLayoutPosition()));
                            }
                        }
                    });

                    if (isUp) {
                        // Opening upward, the popup shifts 50 dp left and 152 dp up so it sits
                        // above the button. The downward case shifts it only 2 dp up.
                        popupWindow.showAsDropDown(tv_more, -DisplayUtil.dp2px(mContext, 50), -DisplayUtil.dp2px(mContext, 152));//x和y的位置
                    } else {
                        popupWindow.showAsDropDown(tv_more, -DisplayUtil.dp2px(mContext, 50), -DisplayUtil.dp2px(mContext, 2));//x和y的位置
                    }
                }
            });
            //筛查进度
            tvProgress.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onHealthRoomNotStartListener != null) {
                        onHealthRoomNotStartListener.setOnProgressClickListener(mData.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * One listener serves every row; taps that arrive before it is set do nothing.
     */
    private OnHealthRoomTaskListener onHealthRoomNotStartListener;

    public void setOnHealthRoomNotStartListener(OnHealthRoomTaskListener onHealthRoomNotStartListener) {
        this.onHealthRoomNotStartListener = onHealthRoomNotStartListener;
    }

    /**
     * Measures the view with no size limit in either direction, so its measured width and height
     * then report the size it wants.
     */
    public static void measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
