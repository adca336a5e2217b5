/*
 * Lists students under focus and turns taps into numbered action codes for one
 * OnFocusActionListener. onBindViewHolder fills a row and attaches handlers. The more icon opens a
 * bottom dialog built by showMoreDialog, whose rows also end in dispatch. A check mode, switched
 * by setShowCheck, keeps a set of selected student IDs that survives rebinding and is reported
 * through onSelectChanged. The admin flag, read when a dialog opens, decides which dialog rows
 * appear.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyFocusStudentBean;

import java.util.HashSet;
import java.util.Set;

public class MentalHealthFocusListAdapter extends MyBaseAdapter<PsyFocusStudentBean, MentalHealthFocusListAdapter.Holder> {

    /**
     * Codes passed as the action argument of onFocusAction. Codes 1 to 6 come from the more
     * dialog, and 7 and 8 come from the row's interview and fudao count areas.
     */
    public static final int ACTION_EDIT_FOCUS = 1;
    public static final int ACTION_CANCEL_FOCUS = 2;
    public static final int ACTION_VIEW_REPORT = 3;
    public static final int ACTION_VIEW_ARCHIVE = 4;
    public static final int ACTION_ADD_FUDAO = 5;
    public static final int ACTION_ADD_INTERVIEW = 6;
    public static final int ACTION_VIEW_INTERVIEW_TAB = 7;
    public static final int ACTION_VIEW_FUDAO_TAB = 8;

    /**
     * Receives each dispatched action with its row's bean. onSelectChanged follows a tap toggle or
     * clearSelected.
     */
    public interface OnFocusActionListener {
        void onFocusAction(PsyFocusStudentBean bean, int action);

        void onSelectChanged();
    }

    private final Context mContext;
    /**
     * Student IDs checked in check mode. They are keyed by ID rather than position, so a rebound
     * row reads its state from its own bean.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private boolean showCheck;
    private boolean isXinliAdmin;
    private OnFocusActionListener actionListener;
    /**
     * The last more dialog opened, kept so that a new one can replace it and action taps can close
     * it.
     */
    private Dialog moreDialog;

    public MentalHealthFocusListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnFocusActionListener(OnFocusActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Turning check mode off also empties the selection, so re-entering it starts with nothing
     * checked. All rows are rebound to show or hide the check icon, and unlike clearSelected,
     * onSelectChanged is not called.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        if (!showCheck) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only read when a dialog opens, so a change shows on the next dialog, not on one already
     * open. No rebind is needed because rows do not use it.
     */
    public void setXinliAdmin(boolean xinliAdmin) {
        this.isXinliAdmin = xinliAdmin;
    }

    /**
     * Returns the live set, not a copy, so callers see later toggles and any change they make
     * alters which rows show as checked.
     */
    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    public void clearSelected() {
        selectedIds.clear();
        notifyDataSetChanged();
        if (actionListener != null) {
            actionListener.onSelectChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_mental_health_focus_student, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PsyFocusStudentBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvRoomName.setText(formatRoomName(bean));
        // An empty or null ID card or teacher name shows "--". Counts go through safeCount, so a
        // missing count reads as 0 before the unit suffix.
        holder.tvIdCard.setText(TextUtils.isEmpty(bean.getId_card()) ? "--" : bean.getId_card());
        holder.tvTeacherName.setText(TextUtils.isEmpty(bean.getTeacher_name()) ? "--" : bean.getTeacher_name());
        holder.tvFocusTime.setText(formatDate(bean.getFocus_add_time()));
        holder.tvInterview.setText(safeCount(bean.getInterview_cnt()) + "次");
        holder.tvFudao.setText(safeCount(bean.getFudao_cnt()) + "次");
        holder.tvFocusDays.setText("关注" + bean.getFocus_day() + "天");

        // Listeners are set or cleared on every bind because holders are recycled. Clearing in the
        // else branch stops a row reused from check mode from still toggling selection.
        if (showCheck) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // A row whose student ID is null or empty never shows as checked, since toggleSelect
            // refuses to add such IDs.
            holder.ivCheck.setSelected(selectedIds.contains(bean.getStudent_id()));
            holder.ivCheck.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    toggleSelect(bean);
                }
            });
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.ivCheck.setOnClickListener(null);
        }

        // Handlers capture this row's bean, so each bind gives a recycled holder new handlers that
        // point at its current student.
        holder.ivMore.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showMoreDialog(bean);
            }
        });
        holder.llInterview.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dispatch(bean, ACTION_VIEW_INTERVIEW_TAB);
            }
        });
        holder.llFudao.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dispatch(bean, ACTION_VIEW_FUDAO_TAB);
            }
        });
    }

    /**
     * Flips membership of the student's ID, then rebinds all rows and notifies the listener. For
     * example, tapping an unchecked row adds its ID and a second tap removes it.
     */
    private void toggleSelect(PsyFocusStudentBean bean) {
        // Ignores calls while check mode is off, so the selection changes only in check mode.
        if (!showCheck) {
            return;
        }
        String studentId = bean.getStudent_id();
        // Students without an ID cannot be selected, which keeps null and empty strings out of the
        // set that getSelectedIds returns.
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        if (selectedIds.contains(studentId)) {
            selectedIds.remove(studentId);
        } else {
            selectedIds.add(studentId);
        }
        // Refreshes the whole list rather than one item, since only the bean is at hand here and
        // not its position.
        notifyDataSetChanged();
        if (actionListener != null) {
            actionListener.onSelectChanged();
        }
    }

    /**
     * Builds a fresh dialog for each open: it fills the student header, five action rows and their
     * handlers, then shows the dialog.
     */
    private void showMoreDialog(PsyFocusStudentBean bean) {
        // Closes a dialog that is still showing before the field is overwritten, so no open dialog
        // loses its only reference.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        moreDialog = new Dialog(mContext, R.style.dialog);
        // Inflated with no parent, so the layout's own size attributes are not applied. The
        // explicit params in the next call supply match-parent width and wrap-content height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mental_health_focus_more, null);
        moreDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Anchors the dialog at the bottom at full width with the given animation style. The
        // window may be null, in which case these settings are skipped.
        Window window = moreDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(android.view.Gravity.BOTTOM);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
        }
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.setCancelable(true);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvFocusDays = view.findViewById(R.id.tv_focus_days);
        TextView tvRoomName = view.findViewById(R.id.tv_room_name);
        TextView tvIdCard = view.findViewById(R.id.tv_id_card);
        tvName.setText(bean.getName());
        tvFocusDays.setText("关注" + bean.getFocus_day() + "天");
        tvRoomName.setText(formatRoomName(bean));
        tvIdCard.setText(TextUtils.isEmpty(bean.getId_card()) ? "--" : bean.getId_card());

        // Only the cancel-focus row shows its extra text view, and only that view gets its own
        // handler below.
        bindActionRow(view.findViewById(R.id.item_fudao), "添加心理辅导", R.drawable.ic_mental_health_more_fudao, false);
        bindActionRow(view.findViewById(R.id.item_interview), "添加访谈", R.drawable.ic_mental_health_more_interview, false);
        bindActionRow(view.findViewById(R.id.item_report), "查看报告", R.drawable.ic_mental_health_more_report, false);
        bindActionRow(view.findViewById(R.id.item_cancel_focus), "取消重点关注", R.drawable.ic_mental_health_more_unfocus, true);
        bindActionRow(view.findViewById(R.id.item_archive), "查看档案", R.drawable.ic_mental_health_more_archive, false);

        // Without the admin flag, the fudao and cancel-focus rows and their divider lines are
        // removed. That makes add-fudao, cancel-focus and edit-focus unreachable.
        int xinliVisibility = isXinliAdmin ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.item_fudao).setVisibility(xinliVisibility);
        view.findViewById(R.id.line_fudao).setVisibility(xinliVisibility);
        view.findViewById(R.id.item_cancel_focus).setVisibility(xinliVisibility);
        view.findViewById(R.id.line_cancel_focus).setVisibility(xinliVisibility);

        // Each action handler closes the dialog first and then dispatches, so the dialog is gone
        // before the listener reacts.
        view.findViewById(R.id.item_fudao).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                dispatch(bean, ACTION_ADD_FUDAO);
            }
        });
        view.findViewById(R.id.item_interview).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                dispatch(bean, ACTION_ADD_INTERVIEW);
            }
        });
        view.findViewById(R.id.item_report).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                dispatch(bean, ACTION_VIEW_REPORT);
            }
        });
        View cancelFocusItem = view.findViewById(R.id.item_cancel_focus);
        cancelFocusItem.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                dispatch(bean, ACTION_CANCEL_FOCUS);
            }
        });
        // The extra text view sits inside the cancel-focus row and has its own click listener.
        // Taps on it therefore dispatch edit-focus instead of cancel-focus.
        cancelFocusItem.findViewById(R.id.tv_action_extra).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                dispatch(bean, ACTION_EDIT_FOCUS);
            }
        });
        view.findViewById(R.id.item_archive).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissMoreDialog();
                dispatch(bean, ACTION_VIEW_ARCHIVE);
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
     * Drops the action silently when no listener is set.
     */
    private void dispatch(PsyFocusStudentBean bean, int action) {
        if (actionListener != null) {
            actionListener.onFocusAction(bean, action);
        }
    }

    private void dismissMoreDialog() {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    /**
     * Fills one dialog row with an icon (or none for a zero resource id), the title text, and the
     * extra view, which shows only when showExtra is true. Every row layout must contain these
     * three ids.
     */
    private void bindActionRow(View view, String title, int iconRes, boolean showExtra) {
        ImageView ivIcon = view.findViewById(R.id.iv_action_icon);
        TextView tvName = view.findViewById(R.id.tv_action_name);
        TextView tvExtra = view.findViewById(R.id.tv_action_extra);
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes);
        } else {
            ivIcon.setImageDrawable(null);
        }
        tvName.setText(title);
        tvExtra.setVisibility(showExtra ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins grade and class name unless the class name already includes the grade. For example,
     * grade "G1" with room "R2" gives "G1R2", while room "G1R2" with the same grade stays "G1R2".
     * An empty room yields the grade, and both empty give "--". Static, so it needs no adapter
     * instance.
     */
    public static String formatRoomName(PsyFocusStudentBean bean) {
        String gradeName = bean.getGrade();
        String roomName = bean.getRoom_name();
        if (!TextUtils.isEmpty(gradeName) && !TextUtils.isEmpty(roomName) && !roomName.contains(gradeName)) {
            return gradeName + roomName;
        }
        if (!TextUtils.isEmpty(roomName)) {
            return roomName;
        }
        return TextUtils.isEmpty(gradeName) ? "--" : gradeName;
    }

    /**
     * Keeps only the first 10 characters of longer text, so a 19-character value is cut to 10.
     * Shorter non-empty text is returned unchanged, and empty or null text shows "--".
     */
    private String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "--";
        }
        if (date.length() >= 10) {
            return date.substring(0, 10);
        }
        return date;
    }

    /**
     * Counts arrive as strings. Empty or null becomes "0"; anything else passes through unchanged,
     * even text that is not a number.
     */
    private String safeCount(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Row views, wired by ButterKnife.bind through the matching _ViewBinding class. Field names
     * and ids must stay in step with that class.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_focus_days)
        TextView tvFocusDays;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_focus_time)
        TextView tvFocusTime;
        @BindView(R.id.ll_interview)
        View llInterview;
        @BindView(R.id.ll_fudao)
        View llFudao;
        @BindView(R.id.tv_interview)
        TextView tvInterview;
        @BindView(R.id.tv_fudao)
        TextView tvFudao;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
