/*
 * Fills one learning-tracking row from a TrackRecordBean.TrackRecord. The constructor caches six
 * TextViews. setData builds a grade label from the grade index and semester, then copies the
 * count, average, difference from the last average, top score and bottom score straight into the
 * views.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.TrackRecordBean;
import com.lorlaro.healtht.utils.CommonUtils;

/**
 * 学情跟踪的列表
 */

public class TrackRecordViewHolder extends BaseViewHolder<TrackRecordBean.TrackRecord> {
    TextView tv_item_track_record_grade;
    TextView tv_item_track_record_num;
    TextView tv_item_track_record_aver;
    TextView tv_item_track_record_last_aver;
    TextView tv_item_track_record_top;
    TextView tv_item_track_record_down;
    public TrackRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_item_track_record_grade = $(R.id.tv_item_track_record_grade);
        tv_item_track_record_num = $(R.id.tv_item_track_record_num);
        tv_item_track_record_aver = $(R.id.tv_item_track_record_aver);
        tv_item_track_record_last_aver = $(R.id.tv_item_track_record_last_aver);
        tv_item_track_record_top = $(R.id.tv_item_track_record_top);
        tv_item_track_record_down = $(R.id.tv_item_track_record_down);
    }

    @Override
    public void setData(TrackRecordBean.TrackRecord data) {
        super.setData(data);
        // CommonUtils maps the numeric grade to a label, and the semester then adds a half-year
        // suffix.
        String grade = CommonUtils.getGradeByIndex(data.grade);
        // Semester 1 appends 上 and semester 2 appends 下, so a label X with semester 2 becomes X下.
        // Any other semester value leaves the label bare.
        if (data.semester==1) {
            grade += "上";
        } else if (data.semester == 2) {
            grade += "下";
        }
        tv_item_track_record_grade.setText(grade);
        // The values are displayed exactly as the record holds them, with no formatting or
        // rounding here.
        tv_item_track_record_num.setText(data.num);
        tv_item_track_record_aver.setText(data.avg_score);
        tv_item_track_record_last_aver.setText(data.last_avg_diff);
        tv_item_track_record_top.setText(data.max_score);
        tv_item_track_record_down.setText(data.min_score);
    }
}
