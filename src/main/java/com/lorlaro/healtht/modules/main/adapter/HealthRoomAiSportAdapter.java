/*
 * Renders a list of ProjectRecordBean tasks as rows. On each bind, the type code picks the mode
 * label, the state code picks one of three action panels and a state badge, start and end times
 * stored as second counts become formatted dates, and the row shows how many project items the
 * task has. Each Holder wires its buttons once, when it is created. At click time a handler looks
 * up the current bean through getLayoutPosition() in the inherited mData list and forwards it, or
 * its id, to the single OnHealthRoomTaskListener. The more button builds a popup with edit and
 * delete, opening it upward or downward depending on the screen space left below the button.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.db.bean.ProjectRecordBean;
import com.lorlaro.healtht.interfaces.OnHealthRoomTaskListener;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.text.SimpleDateFormat;

import timber.log.Timber;

public class HealthRoomAiSportAdapter extends MyBaseAdapter<ProjectRecordBean, HealthRoomAiSportAdapter.Holder> {

    /**
     * One formatter is shared by all rows. It gives minute precision and uses the device's default
     * time zone and locale.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * This stays null until the setter is called. Every click handler checks it first, so taps
     * before then do nothing.
     */
    private OnHealthRoomTaskListener onHealthRoomNotStartListener;
    private Context mContext;

    /**
     * The context is used to inflate rows and popups and to read display size and density.
     */
    public HealthRoomAiSportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_room_ai_sport, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ProjectRecordBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        // getType() must not return null, since equals is called on it. Codes "0" and "1" have
        // their own labels, and any other value, including an empty string, gets the third label.
        if (bean.getType().equals("0")){
            holder.tvMode.setText("任务模式：课堂国标测评");
        }else if (bean.getType().equals("1")){
            holder.tvMode.setText("任务模式：课后训练");
        }else {
            holder.tvMode.setText("任务模式：课堂训练模式");
        }
        // Exactly one of the three panels is shown, and the participation row appears only for
        // state "1". If the state is none of "0", "1" or "2", no branch runs and a recycled row
        // keeps the panels and badge of the bean it showed before.
        if (bean.getState().equals("2")){//已完成
            holder.ll_achieve.setVisibility(View.VISIBLE);
            holder.ll_doing.setVisibility(View.GONE);
            holder.ll_not_start.setVisibility(View.GONE);
            holder.ll_participation.setVisibility(View.GONE);
            holder.tv_state.setText("已完成");
            holder.tv_state.setTextColor(Color.parseColor("#909399"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_0);
            // The detail button text depends on the type: "1" gets one label and every other type
            // gets the other. It is set only in the completed branch.
            if (bean.getType().equals("1")) {
                holder.tvDetail.setText("训练详情");
            }else {
                holder.tvDetail.setText("体测详情");
            }
        }else if (bean.getState().equals("1")) {//进行中
            holder.ll_achieve.setVisibility(View.GONE);
            holder.ll_doing.setVisibility(View.VISIBLE);
            holder.ll_not_start.setVisibility(View.GONE);
            holder.ll_participation.setVisibility(View.VISIBLE);
            // The participant count is concatenated as text, so whatever getStudent_num() returns
            // is shown verbatim between the two labels.
            holder.tv_participation_num.setText("共计"+bean.getStudent_num() + "人");
            holder.tv_state.setText("进行中");
            holder.tv_state.setTextColor(Color.parseColor("#2A8CF8"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_1);
        }else if (bean.getState().equals("0")) {//未开始
            holder.ll_achieve.setVisibility(View.GONE);
            holder.ll_doing.setVisibility(View.GONE);
            holder.ll_not_start.setVisibility(View.VISIBLE);
            holder.ll_participation.setVisibility(View.GONE);
            holder.tv_state.setText("未开始");
            holder.tv_state.setTextColor(Color.parseColor("#FF6161"));
            holder.tv_state.setBackgroundResource(R.drawable.bg_health_room_task_state_2);
        }
        // Times are seconds held as strings. Appending "000" turns them into milliseconds as text
        // before parsing, so "1700000000" becomes 1700000000000. Strings of two characters or
        // fewer, such as "" or "0", count as absent. Any longer string must be numeric, or
        // Long.parseLong throws.
        if (bean.getStart_time().length() > 2 && (bean.getEnd_time().length() > 2)){
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText("任务时间：" + format.format(Long.parseLong(bean.getStart_time() + "000")) + " - " + format.format(Long.parseLong(bean.getEnd_time() + "000")));
        }else if (bean.getStart_time().length() > 2){
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText("任务时间：" + format.format(Long.parseLong(bean.getStart_time() + "000")));
        }else {
            holder.tvTime.setVisibility(View.GONE);
            // The placeholder text is set even though the view is hidden, so it is ready if
            // visibility is changed elsewhere.
            holder.tvTime.setText("任务时间：--");
        }
        // getProject_info() must return a non-null collection. Its size becomes the item count,
        // for example 3 items gives 共3项.
        holder.tvTotal.setText("共" + bean.getProject_info().size() + "项");

    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one. Passing null disables
     * all row callbacks.
     */
    public void setOnHealthRoomNotStartListener(OnHealthRoomTaskListener onHealthRoomNotStartListener) {
        this.onHealthRoomNotStartListener = onHealthRoomNotStartListener;
    }

    /**
     * The holder is an inner, non-static class so its click handlers can read the adapter's mData,
     * mContext and listener fields directly.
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
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_see_report)
        TextView tvSeeReport;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.ll_participation)
        LinearLayout ll_participation;
        @BindView(R.id.tv_participation_num)
        TextView tv_participation_num;

        public Holder(View view) {
            super(view);
            // Binding must run before any listener is attached, because the view fields are null
            // until ButterKnife fills them.
            ButterKnife.bind(this, view);
            // Listeners are attached once per holder. Because each handler reads
            // getLayoutPosition() when clicked, a recycled holder reports the bean it currently
            // shows, not the one it was created for.
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onHealthRoomNotStartListener) {
                        // Only the bean's grade room value is passed, not the bean itself.
                        onHealthRoomNotStartListener.setOnSeeClickListener(mData.get(getLayoutPosition()).getGrade_room());
                    }
                }
            });
            llTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onHealthRoomNotStartListener) {
                        onHealthRoomNotStartListener.setOnSeeItemClickListener(mData.get(getLayoutPosition()));
                    }
                }
            });
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onHealthRoomNotStartListener) {
                        // The start and end callbacks receive both the row position and the bean
                        // id, so the receiver can update that row after acting on the id.
                        onHealthRoomNotStartListener.setOnStartListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId());
                    }
                }
            });
            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onHealthRoomNotStartListener) {
                        onHealthRoomNotStartListener.setOnEndClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId());
                    }
                }
            });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // location[1] is the button's top edge in window pixels. It is compared with
                    // the full display height, which is also in pixels.
                    final int[] location = new int[2];
                    v.getLocationInWindow(location);
                    int hei = DisplayUtil.getHeightInPx(mContext);
                    // remaining space below the button, in dp
                    int space = (int) ((hei - location[1]) / DisplayUtil.getDensity(mContext));
                    Timber.e("more:" + space);
                    boolean isUp;
                    // For example, with a display 2000 px tall, the button at y = 1800 and a
                    // density of 2.0, the space is (2000 - 1800) / 2.0 = 100 dp, which is under
                    // 150, so the popup opens upward.
                    if (space < 150) {
                        isUp = true;
                    } else {
                        isUp = false;
                    }
                    // A new popup is built on every tap, 140 dp wide and as tall as its content.
                    PopupWindow popupWindow = new PopupWindow(DisplayUtil.dp2px(mContext, 140), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Both popup layouts must contain the root, tv_edit and tv_delete ids that are
                    // looked up below.
                    View contentView = View.inflate(mContext, isUp ? R.layout.popup_health_file_more_up : R.layout.popup_health_file_more, null);
                    popupWindow.setContentView(contentView);
                    final PopupWindow finalPopupWindow = popupWindow;
                    popupWindow.setOutsideTouchable(true);
                    // Tapping anywhere on the popup's root view dismisses it without invoking a
                    // callback.
                    contentView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalPopupWindow.dismiss();
                        }
                    });
                    contentView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is dismissed before the callback runs, so the receiver can
                            // open its own UI without the popup still showing.
                            finalPopupWindow.dismiss();
                            if (null != onHealthRoomNotStartListener) {
                                onHealthRoomNotStartListener.setOnEditClickListener(getLayoutPosition(), mData.get(getLayoutPosition()));
                            }
                        }
                    });
                    contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalPopupWindow.dismiss();
                            if (null != onHealthRoomNotStartListener) {
                                // Delete passes only the position and id, unlike edit, which
                                // passes the whole bean.
                                onHealthRoomNotStartListener.setOnDeleteClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId());
                            }
                        }
                    });
                    // showAsDropDown places the popup below the anchor by default, and both cases
                    // shift it 50 dp left. The upward case lifts it by 152 dp, while the downward
                    // case lifts it only 2 dp so it sits just under the button.
                    if (isUp) {
                        finalPopupWindow.showAsDropDown(tv_more, -DisplayUtil.dp2px(mContext, 50), -DisplayUtil.dp2px(mContext, 152));
                    } else {
                        finalPopupWindow.showAsDropDown(tv_more, -DisplayUtil.dp2px(mContext, 50), -DisplayUtil.dp2px(mContext, 2));
                    }
                }
            });
            // This handler implements onNoDoubleClick from OnDoubleClickListener rather than a
            // plain onClick, and forwards the whole bean.
            tvProgress.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (null != onHealthRoomNotStartListener) {
                        onHealthRoomNotStartListener.setOnProgressClickListener(mData.get(getLayoutPosition()));
                    }
                }
            });
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onHealthRoomNotStartListener) {
                        onHealthRoomNotStartListener.setOnDetailClickListener(mData.get(getLayoutPosition()));
                    }
                }
            });
            tvSeeReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onHealthRoomNotStartListener) {
                        onHealthRoomNotStartListener.setOnSeeReportClickListener(mData.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * A zero size with UNSPECIFIED mode places no limit on either dimension. After this call,
     * getMeasuredWidth() and getMeasuredHeight() report the child's natural size.
     */
    public static void measure(View child) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
