/*
 * Fills each room project cell with a name, a progress bar and a percentage text, all taken from
 * the project's rate.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.db.bean.SchoolTrainReportBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class AiSportSchoolTrainRoomAdapter extends BaseQuickAdapter<SchoolTrainReportBean.GradeRoomTypeBean.RoomProjectBean, BaseViewHolder> {

    public AiSportSchoolTrainRoomAdapter(List<SchoolTrainReportBean.GradeRoomTypeBean.RoomProjectBean> data) {
        super(R.layout.item_ai_sport_school_train_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolTrainReportBean.GradeRoomTypeBean.RoomProjectBean data) {
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // The cast drops the fraction. A rate of 87.6 fills the bar to 87, while the text below
        // still formats the full rate through StringUtils.floatToString.
        progressBar.setProgress((int) data.getRate());
        helper.setText(R.id.tv_name, data.getName());
        helper.setText(R.id.tv_rate, StringUtils.floatToString(data.getRate()) + "%");
    }


}
