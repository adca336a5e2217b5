/*
 * Array-backed adapter for student check-result rows, each built as a
 * HealthRoomStudentCheckResultViewHolder over one fixed item layout.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomStudentDetailBean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.HealthRoomStudentCheckResultViewHolder;

public class HealthRoomStudentDetailAdapter extends RecyclerArrayAdapter<HealthRoomStudentDetailBean> {

    public HealthRoomStudentDetailAdapter(Context context) {
        super(context);
    }
    private HealthRecordExpandableAdapter.XDTImgCheckListener xdtImgCheckListener;

    /**
     * Set this before rows are created: OnCreateViewHolder hands the listener to each new holder,
     * so holders made earlier keep whatever value was current then, which may be null.
     */
    public void setXDTImgCheckListener(HealthRecordExpandableAdapter.XDTImgCheckListener xdtImgCheckListener) {
        this.xdtImgCheckListener = xdtImgCheckListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthRoomStudentCheckResultViewHolder(parent,xdtImgCheckListener,R.layout.item_health_room_student_check_detail);
    }
}
