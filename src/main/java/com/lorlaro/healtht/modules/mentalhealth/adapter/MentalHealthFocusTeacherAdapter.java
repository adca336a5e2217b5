/*
 * Shows teachers as single-choice chips. Each row displays the teacher name and is styled as
 * checked when its ID equals selectedId. A tap stores that teacher's ID, rebinds every row so only
 * the new choice looks checked, and passes the bean to OnTeacherSelectListener. getSelectedId
 * reports the current choice.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsySchoolTeacherBean;

public class MentalHealthFocusTeacherAdapter extends MyBaseAdapter<PsySchoolTeacherBean, MentalHealthFocusTeacherAdapter.Holder> {

    public interface OnTeacherSelectListener {
        void onTeacherSelect(PsySchoolTeacherBean bean);
    }

    private final Context mContext;
    /**
     * Starts empty, which matches no row, so nothing is checked until the first tap.
     */
    private String selectedId = "";
    private OnTeacherSelectListener selectListener;

    public MentalHealthFocusTeacherAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnTeacherSelectListener(OnTeacherSelectListener listener) {
        this.selectListener = listener;
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_mental_health_focus_teacher, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PsySchoolTeacherBean bean = mData.get(position);
        holder.tvTeacher.setText(bean.getTeacher_name());
        // The empty check keeps a teacher with an empty ID from matching the initial value.
        // Tapping a teacher whose ID is null stores null; after that no row is checked and
        // getSelectedId returns null.
        boolean checked = !TextUtils.isEmpty(selectedId) && selectedId.equals(bean.getId());
        holder.tvTeacher.setBackgroundResource(checked
                ? R.drawable.bg_mental_health_warning_level_selector_active
                : R.drawable.bg_mental_health_warning_level_selector);
        holder.tvTeacher.setTextColor(Color.parseColor(checked ? "#446BEB" : "#333333"));
        holder.itemView.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the teacher already chosen keeps it chosen and still notifies the
                // listener; there is no way to deselect.
                selectedId = bean.getId();
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onTeacherSelect(bean);
                }
            }
        });
    }

    /**
     * Finds its view directly rather than through ButterKnife, so no binding class is needed.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTeacher;

        Holder(View itemView) {
            super(itemView);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
        }
    }
}
