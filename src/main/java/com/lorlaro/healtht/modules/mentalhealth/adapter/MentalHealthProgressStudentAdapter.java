/*
 * Shows a numbered list of students with their upload status for one of two tabs, questionnaire or
 * home-school record, on alternating row backgrounds. The caller switches tabs with setTab and
 * turns the action column on with setShowAction; both redraw every row. On the questionnaire tab
 * with actions on, uploaded students get a tap target that passes their bean to the redo listener.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.modules.mentalhealth.PsyProcessHelper;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessStudentBean;

public class MentalHealthProgressStudentAdapter extends MyBaseAdapter<PsyProcessStudentBean, MentalHealthProgressStudentAdapter.Holder> {

    public static final int TAB_WENJUAN = 0;
    public static final int TAB_JIAXIAO = 1;

    private final Context mContext;
    /**
     * Any value other than TAB_JIAXIAO is treated as the questionnaire tab by onBindViewHolder.
     */
    private int tab = TAB_WENJUAN;
    private boolean showAction;
    private OnRedoClickListener redoClickListener;

    public interface OnRedoClickListener {
        void onRedoClick(PsyProcessStudentBean item);
    }

    public MentalHealthProgressStudentAdapter(Context context) {
        this.mContext = context;
    }

    public void setTab(int tab) {
        this.tab = tab;
        notifyDataSetChanged();
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        notifyDataSetChanged();
    }

    public void setOnRedoClickListener(OnRedoClickListener redoClickListener) {
        this.redoClickListener = redoClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mental_health_progress_student, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PsyProcessStudentBean bean = mData.get(position);
        // Even positions get white and odd ones light grey, so row 0 is white and row 1 is grey.
        if(position%2 == 0){
            holder.view_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            holder.view_bg.setBackgroundColor(Color.parseColor("#F6F8FA"));
        }

        // The shown index is one-based: position 0 displays 1.
        holder.tvIndex.setText(String.valueOf(position + 1));
        holder.tvName.setText(PsyProcessHelper.safeText(bean.getName()));
        boolean uploaded;
        if (tab == TAB_JIAXIAO) {
            uploaded = bean.isJiaxiaoUploaded();
        } else {
            uploaded = bean.isWenjuanUploaded();
        }
        // For example, with actions on, the questionnaire tab and an uploaded student, the row
        // gets a redo link. The same student on the home-school tab, or a student who has not
        // uploaded, gets none.
        boolean showRedo = showAction && tab == TAB_WENJUAN && uploaded;
        if (tab == TAB_JIAXIAO) {
            holder.tvStatus.setText(uploaded ? "已填报" : "未填报");
        } else {
            holder.tvStatus.setText(uploaded ? "已筛查" : "未筛查");
        }
        // Uploaded rows use the normal text colour; missing uploads stand out in orange.
        holder.tvStatus.setTextColor(uploaded ? PsyProcessHelper.COLOR_TEXT : PsyProcessHelper.COLOR_ORANGE);
        // On the questionnaire tab with actions on, the column stays VISIBLE for every row and
        // holds empty text when there is no redo, so it keeps its space.
        if (showAction && tab == TAB_WENJUAN) {
            holder.tvAction.setVisibility(View.VISIBLE);
            holder.tvAction.setText(showRedo ? "允许重新答题" : "");
            // Passing null when there is no redo clears any listener that a recycled holder kept
            // from an earlier uploaded row.
            holder.tvAction.setOnClickListener(showRedo ? new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (redoClickListener != null) {
                        redoClickListener.onRedoClick(bean);
                    }
                }
            } : null);
        } else {
            holder.tvAction.setVisibility(View.GONE);
            // Hidden rows also drop their listener, so a reused holder cannot fire a stale redo.
            holder.tvAction.setOnClickListener(null);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_action)
        TextView tvAction;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
