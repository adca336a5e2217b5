/*
 * Binds one report row per GradeRoomTypeBean. Header texts show the grade and room names joined
 * with no separator, the done and undone student counts and a rate. A nested two-column grid lists
 * that room's projects through AiSportSchoolTrainRoomAdapter.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.db.bean.SchoolTrainReportBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;

import java.util.List;

public class AiSportSchoolTrainGradeAdapter extends BaseQuickAdapter<SchoolTrainReportBean.GradeRoomTypeBean, BaseViewHolder> {
    Activity activity;

    public AiSportSchoolTrainGradeAdapter(List<SchoolTrainReportBean.GradeRoomTypeBean> data, Activity activity) {
        super(R.layout.item_ai_sport_school_train_grade, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolTrainReportBean.GradeRoomTypeBean data) {
        RecyclerView rv_room = helper.getView(R.id.rv_room);
        helper.setText(R.id.tv_grade_name, data.getGrade_name() + data.getRoom_name());

        helper.setText(R.id.tv_room_do_student, data.getRoom_do_student() + "人");
        helper.setText(R.id.tv_room_undo_student, data.getRoom_undo_student() + "人");
        helper.setText(R.id.tv_student_rate, data.getStudent_rate() + "%");


        // A fresh layout manager and room adapter are set on every bind, so a recycled row always
        // shows the projects of the bean it is now bound to.
        rv_room.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        // Each addItemDecoration call stacks another spacing pass, so the 13dp grid gap is added
        // only once per nested RecyclerView, however often the row is rebound.
        if (rv_room.getItemDecorationCount() == 0) {
            rv_room.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(activity, 13), false));
        }
        AiSportSchoolTrainRoomAdapter roomAdapter = new AiSportSchoolTrainRoomAdapter(data.getRoom_project());
        rv_room.setAdapter(roomAdapter);

    }

}
