/*
 * A RecyclerView adapter that shows one row per warned student from PsyWarningStudentBean: name,
 * room, id card, time, first and second screening levels, trend, focus mark and one level tag.
 * Each bound row wires clicks either to a popup that lists the warning items next to the tapped
 * view, or to a bottom dialog whose action rows report an ACTION_ code to OnFocusActionListener.
 * The adapter tracks one dialog and one popup and dismisses the old one before it shows a new one.
 * The showSecondScreen and isXinliAdmin flags are read when the dialog is built. Server color
 * strings go through parseColor with fixed fallbacks.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyWarningStudentBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

/**
 * 预警列表适配器
 */
public class MentalHealthWarningListAdapter extends MyBaseAdapter<PsyWarningStudentBean, MentalHealthWarningListAdapter.Holder> {
    
    /**
     * 操作类型：设为重点关注
     */
    public static final int ACTION_SET_FOCUS = 1;
    
    /**
     * 操作类型：编辑重点关注
     */
    public static final int ACTION_EDIT_FOCUS = 2;
    
    /**
     * 操作类型：取消重点关注
     */
    public static final int ACTION_CANCEL_FOCUS = 3;
    
    /**
     * 操作类型：解除预警
     */
    public static final int ACTION_RELEASE_WARNING = 4;
    
    /**
     * 操作类型：查看报告
     */
    public static final int ACTION_VIEW_REPORT = 5;
    
    /**
     * 操作类型：查看档案
     */
    public static final int ACTION_VIEW_ARCHIVE = 6;

    /**
     * 操作类型：修改预警等级
     */
    public static final int ACTION_MODIFY_LEVEL = 7;

    /**
     * 操作类型：二次筛查填报
     */
    public static final int ACTION_SECOND_SCREEN = 8;
    
    /**
     * Used for every inflation, the dialog, and all dp-to-pixel conversions.
     */
    private Context mContext;
    /**
     * The last dialog built; a new one replaces it, and the action rows dismiss it.
     */
    private Dialog moreDialog;
    private OnFocusActionListener focusActionListener;
    /**
     * The last popup built; each new popup first closes the one that is showing.
     */
    private PopupWindow warningPopup;
    /**
     * Read only inside showMoreDialog, so a change applies to the next dialog without a rebind.
     */
    private boolean showSecondScreen;
    /**
     * Decides whether the focus row and its divider appear in the next dialog built.
     */
    private boolean isXinliAdmin;
    
    /**
     * 更多操作点击监听
     */
    public interface OnFocusActionListener {
        /**
         * actionType is one of the ACTION_ constants above, chosen by the row the user tapped.
         */
        void onFocusAction(PsyWarningStudentBean studentBean, int actionType);
    }
    
    public MentalHealthWarningListAdapter(Context context) {
        this.mContext = context;
    }
    
    public void setOnFocusActionListener(OnFocusActionListener listener) {
        this.focusActionListener = listener;
    }
    
    public void setShowSecondScreen(boolean showSecondScreen) {
        this.showSecondScreen = showSecondScreen;
    }

    public void setXinliAdmin(boolean xinliAdmin) {
        this.isXinliAdmin = xinliAdmin;
    }

    
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mental_health_warning_student, parent, false);
        return new Holder(view);
    }
    
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PsyWarningStudentBean bean = mData.get(position);
        
        // 设置姓名
        holder.tvName.setText(bean.getName());
        
        // 设置房间号
        holder.tvRoomName.setText(bean.getRoom_name());
        
        // 设置身份证后6位
        holder.tvIdCard.setText(bean.getId_card());
        
        // 设置预警时间
        holder.tvCreateTime.setText(bean.getCreate_time());
        
        // 设置初筛等级
        if (!TextUtils.isEmpty(bean.getPrev_range())) {
            // An invalid or empty level color falls back to gray through parseColor.
            holder.tvPrevRange.setText(bean.getPrev_range());
            holder.tvPrevRange.setTextColor(parseColor(bean.getPrev_range_color(), "#606266"));
        } else {
            // The color is reset as well as the text, because a recycled holder could still carry
            // the previous row's level color.
            holder.tvPrevRange.setText("--");
            holder.tvPrevRange.setTextColor(Color.parseColor("#606266"));
        }
        
        // 设置复筛等级
        if (!TextUtils.isEmpty(bean.getSecond_range())) {
            holder.tvSecondRange.setText(bean.getSecond_range());
            holder.tvSecondRange.setTextColor(parseColor(bean.getSecond_range_color(), "#606266"));
        } else {
            holder.tvSecondRange.setText("--");
            holder.tvSecondRange.setTextColor(Color.parseColor("#606266"));
        }
        
        // 设置趋势
        if (!TextUtils.isEmpty(bean.getTrend_name())) {
            // Visibility is set on both branches because holders are reused and may arrive hidden.
            holder.tvTrend.setVisibility(View.VISIBLE);
            holder.tvTrend.setText(bean.getTrend_name());
            applyTrendStyle(holder.tvTrend, bean.getTrend());
        } else {
            holder.tvTrend.setVisibility(View.GONE);
        }

        // Only the exact string "1" marks focus; null or any other value hides the mark.
        if ("1".equals(bean.getIs_focus())) {
            holder.iv_focus.setVisibility(View.VISIBLE);
        }else {
            holder.iv_focus.setVisibility(View.GONE);
        }

        // 二次筛查预警数量
        List<PsyWarningStudentBean.WarningItemBean> secondWarningList = bean.getSecond_warning();
        if (secondWarningList != null && secondWarningList.size() > 0) {
            holder.tv_second_size.setVisibility(View.VISIBLE);

            // The count bubble takes the second screening color, so it matches tvSecondRange.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(parseColor(bean.getSecond_range_color(), "#606266"));

            // Concatenating with "" passes a String, because setText(int) would treat the number
            // as a resource id.
            holder.tv_second_size.setText("" + secondWarningList.size());
            holder.tv_second_size.setBackground(shape);

            // The listener is set only when there are items and is cleared below, so a recycled
            // row never opens another student's list.
            holder.llSecondScreen.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The popup is anchored to the level text, not to the tapped layout.
                    showWarningPopup(holder.tvSecondRange, secondWarningList);
                }
            });
        }else {
            holder.tv_second_size.setVisibility(View.GONE);
            holder.llSecondScreen.setOnClickListener(null);
        }

        bindWarningTags(holder, bean);

        // The warning list is read again at tap time, and nothing opens when it is null or empty.
        holder.flowWarning.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<PsyWarningStudentBean.WarningItemBean> tempFirstWarningList  = bean.getWarning();
                if (tempFirstWarningList != null && tempFirstWarningList.size() > 0) {
                    showWarningPopup(v, tempFirstWarningList);
                }
            }
        });

        holder.iv_more.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tapped row's bean is captured, so the dialog acts on that student.
                showMoreDialog(bean);
            }
        });


    }
    
    /**
     * Builds a fresh bottom dialog for one student, with a header and action rows; each row
     * dismisses the dialog and then passes the bean with its action code to the listener.
     */
    private void showMoreDialog(PsyWarningStudentBean  bean) {
        // Closing the previous dialog first keeps at most one tracked dialog on screen.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        
        moreDialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mental_health_warning_more, null);
        moreDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        
        Window window = moreDialog.getWindow();
        // The window can be null, so the bottom position and full width are applied only when it
        // exists.
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.setCancelable(true);
        
        ImageView ivFocus = view.findViewById(R.id.iv_focus);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRange = view.findViewById(R.id.tv_range);
        TextView tvRoomName = view.findViewById(R.id.tv_room_name);
        TextView tvIdCard = view.findViewById(R.id.tv_id_card);
        // This one flag sets the header mark, the focus row's label and icon, whether its edit
        // link shows, and which code that row sends.
        boolean isFocus = "1".equals(bean.getIs_focus());

        ivFocus.setVisibility(isFocus ? View.VISIBLE : View.GONE);
        tvName.setText(bean.getName());
        tvRoomName.setText(bean.getRoom_name());
        tvIdCard.setText(bean.getId_card());
        // The header badge uses the overall range, not the first or second screening level.
        bindRangeBadge(tvRange, bean.getRange(), bean.getRange_color());

        View itemReport = view.findViewById(R.id.item_report);
        bindActionRow(itemReport, "查看报告", R.drawable.ic_mental_health_more_report, false);

        View itemModifyLevel = view.findViewById(R.id.item_modify_level);
        bindActionRow(itemModifyLevel, "修改预警等级", R.drawable.ic_mental_health_more_level, false);

        View itemRelease = view.findViewById(R.id.item_release);
        bindActionRow(itemRelease, "解除预警", R.drawable.ic_mental_health_more_release, false);

        View itemFocus = view.findViewById(R.id.item_focus);
        // The edit link appears only when the student is already focused, through showEdit.
        bindActionRow(itemFocus, isFocus ? "取消重点关注" : "设为重点关注",
                isFocus ? R.drawable.ic_mental_health_more_unfocus : R.drawable.ic_mental_health_more_focus, isFocus);

        // Non-admin users lose both the focus row and its divider line.
        if (isXinliAdmin ) {
            view.findViewById(R.id.item_focus).setVisibility(View.VISIBLE);
            view.findViewById(R.id.line_focus).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.item_focus).setVisibility(View.GONE);
            view.findViewById(R.id.line_focus).setVisibility(View.GONE);
        }

        View itemSecond = view.findViewById(R.id.item_second);
        View lineSecond = view.findViewById(R.id.line_second);
        // The second screening row and its divider follow showSecondScreen, which is read when the
        // dialog opens.
        itemSecond.setVisibility(showSecondScreen ? View.VISIBLE : View.GONE);
        if (lineSecond != null) {
            lineSecond.setVisibility(showSecondScreen ? View.VISIBLE : View.GONE);
        }
        bindActionRow(itemSecond, "二次筛查填报", R.drawable.ic_mental_health_more_second, false);

        View itemArchive = view.findViewById(R.id.item_archive);
        bindActionRow(itemArchive, "查看档案", R.drawable.ic_mental_health_more_archive, false);

        // When no listener is set, a tap only closes the dialog.
        itemReport.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    focusActionListener.onFocusAction(bean, ACTION_VIEW_REPORT);
                }
            }
        });

        itemModifyLevel.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    focusActionListener.onFocusAction(bean, ACTION_MODIFY_LEVEL);
                }
            }
        });
        itemArchive.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    focusActionListener.onFocusAction(bean, ACTION_VIEW_ARCHIVE);
                }
            }
        });
        itemRelease.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    focusActionListener.onFocusAction(bean, ACTION_RELEASE_WARNING);
                }
            }
        });
        itemSecond.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    focusActionListener.onFocusAction(bean, ACTION_SECOND_SCREEN);
                }
            }
        });
        itemFocus.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    // isFocus was captured when the dialog was built, so the row sends cancel for
                    // a focused student and set otherwise.
                    focusActionListener.onFocusAction(bean, isFocus ? ACTION_CANCEL_FOCUS : ACTION_SET_FOCUS);
                }
            }
        });

        // The edit link sits inside the focus row but has its own listener, so a tap on it sends
        // ACTION_EDIT_FOCUS rather than the row's code.
        View btnEdit = itemFocus.findViewById(R.id.tv_action_extra);
        btnEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                if (focusActionListener != null) {
                    focusActionListener.onFocusAction(bean, ACTION_EDIT_FOCUS);
                }
            }
        });
        
        view.findViewById(R.id.iv_close).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
            }
        });
        
        moreDialog.show();
    }
    
    /**
     * Safe to call when no dialog exists or it is already closed.
     */
    private void dismissMoreDialog() {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    /**
     * Every action row layout must contain the icon, name and extra-text ids; the extra text shows
     * only when showEdit is true.
     */
    private void bindActionRow(View itemView, String title, int iconRes, boolean showEdit) {
        ImageView ivIcon = itemView.findViewById(R.id.iv_action_icon);
        TextView tvTitle = itemView.findViewById(R.id.tv_action_name);
        TextView tvEdit = itemView.findViewById(R.id.tv_action_extra);

        ivIcon.setImageResource(iconRes);
        tvTitle.setText(title);
        tvEdit.setVisibility(showEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty range name hides the badge. Otherwise the text uses the range color, defaulting to
     * red, on a rounded 4dp background of the same color at 12% alpha.
     */
    private void bindRangeBadge(TextView textView, String rangeName, String rangeColor) {
        if (TextUtils.isEmpty(rangeName)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(rangeName);
        int color = parseColor(rangeColor, "#FF6161");
        textView.setTextColor(color);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtil.dp2px(mContext, 4));
        background.setColor(adjustAlpha(color, 0.12f));
        textView.setBackground(background);
    }

    /**
     * Fills a popup with one name and level line per warning item, sizes it within the screen, and
     * opens it below the anchor, or above it when there is too little room below.
     */
    private void showWarningPopup(View anchorView,
                              List<PsyWarningStudentBean.WarningItemBean> warningList) {

        if (warningPopup != null && warningPopup.isShowing()) {
            warningPopup.dismiss();
        }

        View popupView = LayoutInflater.from(mContext)
                .inflate(R.layout.popup_mental_health_warning_detail, null);

        LinearLayout llWarningContent = popupView.findViewById(R.id.ll_warning_content);

        // Each item is inflated with the container as parent so it gets matching layout params,
        // then appended in list order.
        for (PsyWarningStudentBean.WarningItemBean item : warningList) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_mental_health_warning_popup, llWarningContent, false);

            TextView tvFactorName = itemView.findViewById(R.id.tv_factor_name);
            TextView tvFactorLevel = itemView.findViewById(R.id.tv_factor_level);

            tvFactorName.setText(item.getName());
            tvFactorLevel.setText(item.getLevel());
            tvFactorLevel.setTextColor(parseColor(item.getColor(), "#FF6161"));

            llWarningContent.addView(itemView);
        }

        // 获取 anchorView 在屏幕中的位置
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        int screenWidth = DisplayUtil.getWidthInPx(mContext);
        int screenHeight = DisplayUtil.getHeightInPx(mContext);
        int offsetY = DisplayUtil.dp2px(mContext, 2);
        int margin = DisplayUtil.dp2px(mContext, 12);

        // The first measure gives the natural width, which is clamped to between 120dp and the
        // screen width minus a 12dp margin on each side. Example with a 1080px screen at density
        // 3: a natural 300px becomes 360px, and the maximum is 1008px.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = Math.min(Math.max(popupView.getMeasuredWidth(), DisplayUtil.dp2px(mContext, 120)), screenWidth - (margin * 2));
        int popupHeight;
        // Below, the popup goes above the anchor only when the space under the anchor is less than
        // its natural height plus 2dp and the space over it is larger. Example: screen 2000,
        // anchor top 1600, height 60 gives 340 below; a 500px popup does not fit, and 1600 > 340,
        // so it shows up.
        int maxHeight;

        // 判断显示在下方还是上方
        boolean isShowUp = (screenHeight - location[1] - anchorView.getHeight()) < (popupView.getMeasuredHeight() + DisplayUtil.dp2px(mContext, 2))
                && location[1] > (screenHeight - location[1] - anchorView.getHeight());

        // 根据显示方向设置背景
        if (isShowUp) {
            // 显示在上方
            popupView.setBackgroundResource(R.drawable.ic_pop_filter_up);
        } else {
            // 显示在下方
            popupView.setBackgroundResource(R.drawable.ic_pop_filter_down);
        }

        // The view is measured again at the final width, after the background is set, since
        // wrapped text and background padding change the height.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        popupHeight = popupView.getMeasuredHeight();
        // The height cap is 250dp or the space on the chosen side minus the 2dp gap, whichever is
        // smaller.
        maxHeight = isShowUp
                ? DisplayUtil.dp2px(mContext, 250) < (location[1] - offsetY) ? DisplayUtil.dp2px(mContext, 250) : (location[1] - offsetY) //上方可用高度
                : DisplayUtil.dp2px(mContext, 250) < (screenHeight - location[1] - anchorView.getHeight() - offsetY) ? DisplayUtil.dp2px(mContext, 250) : (screenHeight - location[1] - anchorView.getHeight() - offsetY); //下方可用高度
        // A cap of zero or less is ignored and leaves the measured height.
        if (maxHeight > 0) {
            popupHeight = Math.min(popupHeight, maxHeight);
        }

        // 创建 PopupWindow
        warningPopup = new PopupWindow(popupView, popupWidth, popupHeight);
        // Focusable, outside-touchable and a non-null background together let a tap outside close
        // the popup.
        warningPopup.setFocusable(true);
        warningPopup.setOutsideTouchable(true);
        warningPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 计算水平位置偏移
        int horizontalOffset = -DisplayUtil.dp2px(mContext, 10);

        // 确保不超出右边界
        if (location[0] + horizontalOffset + popupWidth > screenWidth - margin) {
            // Example: screen 1080, margin 36, anchor x 900, width 360. The starting -30 would end
            // at 1230, past 1044, so the offset becomes 1080-36-900-360 = -216 and the popup spans
            // 684 to 1044.
            horizontalOffset = screenWidth - margin - location[0] - popupWidth;
        }
        // 确保不超出左边界
        if (location[0] + horizontalOffset < margin) {
            // The left check runs last, so it wins if both edges clash. The width clamp above
            // keeps the popup no wider than the space between the margins.
            horizontalOffset = margin - location[0];
        }

        // showAsDropDown places the popup under the anchor's bottom edge, so showing it above
        // needs a negative offset of popup height plus anchor height plus the gap.
        int verticalOffset;
        // 根据显示方向调整垂直偏移
        if (isShowUp) {
            // 显示在上方，需要考虑弹出框和控件的高度
            verticalOffset = -(popupHeight + anchorView.getHeight() + offsetY);
        } else {
            // 显示在下方
            verticalOffset = offsetY;
        }

        // 在指定位置显示
        warningPopup.showAsDropDown(anchorView, horizontalOffset, verticalOffset);
    }

    /**
     * ButterKnife.bind fills these annotated fields from the row view once, when the holder is
     * built.
     */
    static class Holder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_name)
        TextView tvName;
        
        @BindView(R.id.iv_focus)
        ImageView iv_focus;
        
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        
        @BindView(R.id.flow_warning)
        FlowLayout flowWarning;
        
        @BindView(R.id.tv_prev_range)
        TextView tvPrevRange;
        
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        
        @BindView(R.id.tv_second_range)
        TextView tvSecondRange;
        
        @BindView(R.id.tv_trend)
        TextView tvTrend;
        
        @BindView(R.id.ll_second_screen)
        LinearLayout llSecondScreen;

        @BindView(R.id.tv_second_size)
        TextView tv_second_size;


        @BindView(R.id.iv_more)
        ImageView iv_more;


        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 绑定预警等级标签
     */
    private void bindWarningTags(Holder holder, PsyWarningStudentBean bean) {
        // Old tags are removed first because the holder may be showing another student's tag.
        holder.flowWarning.removeAllViews();
        List<PsyWarningStudentBean.WarningItemBean> warningList = bean.getWarning();
        int warningCount = warningList == null ? 0 : warningList.size();
        // Only one tag is added: the overall range, with the warning item count in its dot.
        addWarningTag(holder, bean.getRange(), bean.getRange_color(), warningCount, warningList);
    }

    /**
     * Adds one rounded tag, 24dp high, to the flow layout. It shows the name in the level color on
     * a 12% alpha fill, with a round count dot when count is above zero. An empty name adds
     * nothing.
     */
    private void addWarningTag(Holder holder, String name, String colorStr, Integer count,
                              List<PsyWarningStudentBean.WarningItemBean> warningList) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        LinearLayout tagLayout = new LinearLayout(mContext);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setGravity(Gravity.CENTER_VERTICAL);

        // 设置背景 Shape：圆角 + 背景色
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setCornerRadius(DisplayUtil.dp2px(mContext, 4));
        // An invalid or empty tag color falls back to orange.
        int color = parseColor(colorStr, "#FF991A");
        bgShape.setColor(adjustAlpha(color, 0.12f));
        tagLayout.setBackground(bgShape);

        // 内边距：左右各 5dp，上下 0dp
        int hPadding = DisplayUtil.dp2px(mContext, 5);
        tagLayout.setPadding(hPadding, 0, hPadding, 0);

        // 文字
        TextView tvText = new TextView(mContext);
        tvText.setText(name);
        tvText.setTextColor(color);
        // Label text is sized in sp, while the dot text uses dip so it stays inside the fixed 18dp
        // circle.
        tvText.setTextSize(13);
        tagLayout.addView(tvText);

        // 数字圆点
        if (count != null && count > 0) {
            TextView tvDot = new TextView(mContext);
            tvDot.setText(String.valueOf(count));
            tvDot.setTextColor(Color.WHITE);
            tvDot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvDot.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    DisplayUtil.dp2px(mContext, 18),
                    DisplayUtil.dp2px(mContext, 18));
            dotParams.leftMargin = DisplayUtil.dp2px(mContext, 6);

            GradientDrawable dotShape = new GradientDrawable();
            dotShape.setShape(GradientDrawable.OVAL);
            dotShape.setColor(color);
            tvDot.setBackground(dotShape);

            tagLayout.addView(tvDot, dotParams);
        }

        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp2px(mContext, 24));
        tagParams.rightMargin = DisplayUtil.dp2px(mContext, 8);
        tagParams.bottomMargin = DisplayUtil.dp2px(mContext, 8);

        holder.flowWarning.addView(tagLayout, tagParams);

        // Only a tag with items gets its own listener, so tapping it opens the popup anchored to
        // the tag itself.
        if (count != null && count > 0 && warningList != null) {
            tagLayout.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showWarningPopup(v, warningList);
                }
            });
        }
    }
    
    /**
     * 设置趋势样式
     * @param tvTrend 趋势TextView
     * @param trend 趋势值: better-改善, worse-变差, same-持平
     */
    private void applyTrendStyle(TextView tvTrend, String trend) {
        // Matches the trend code to a fill, text color and right-side icon. A null or unrecognised
        // code gets gray with the flat icon.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dp2px(mContext, 4));
        
        if ("better".equals(trend)) {
            // 改善 - 绿色
            drawable.setColor(Color.parseColor("#E9F9F2"));
            tvTrend.setTextColor(Color.parseColor("#26C885"));
            tvTrend.setCompoundDrawablesWithIntrinsicBounds(null, null, 
                    mContext.getResources().getDrawable(R.drawable.ic_mental_health_warning_up), null);
        } else if ("worse".equals(trend)) {
            // 变差 - 红色
            drawable.setColor(Color.parseColor("#FFEFEF"));
            tvTrend.setTextColor(Color.parseColor("#FF6161"));
            tvTrend.setCompoundDrawablesWithIntrinsicBounds(null, null, 
                    mContext.getResources().getDrawable(R.drawable.ic_mental_health_warning_down), null);
        } else if ("same".equals(trend)) {
            // 持平 - 蓝色
            drawable.setColor(Color.parseColor("#ECF0FD"));
            tvTrend.setTextColor(Color.parseColor("#446BEB"));
            tvTrend.setCompoundDrawablesWithIntrinsicBounds(null, null, 
                    mContext.getResources().getDrawable(R.drawable.ic_mental_health_warning_flat), null);
        } else {
            // 默认 - 灰色
            drawable.setColor(Color.parseColor("#F5F5F5"));
            tvTrend.setTextColor(Color.parseColor("#606266"));
            tvTrend.setCompoundDrawablesWithIntrinsicBounds(null, null, 
                    mContext.getResources().getDrawable(R.drawable.ic_mental_health_warning_flat), null);
        }
        
        tvTrend.setBackground(drawable);
    }
    
    /**
     * 解析颜色字符串
     */
    private int parseColor(String colorStr, String defaultColor) {
        // Color.parseColor throws on unknown formats, and that is caught here. The default is
        // parsed outside the try, so it must be a valid color.
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                return Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            // 解析失败使用默认颜色
        }
        return Color.parseColor(defaultColor);
    }
    
    /**
     * 设置颜色透明度
     */
    private int adjustAlpha(int color, float factor) {
        // The original alpha is replaced, not scaled. Example: 0.12 × 255 = 30.6, which rounds to
        // 31 over the same red, green and blue.
        int alpha = Math.round(factor * 255.0f);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
