/*
 * Fills one assignment row from an AppreciationTaskBean: a coloured subject tag chosen by stype, a
 * status label chosen by record_over, then the name, the finished-of-total head count, the
 * deadline, the grade and a progress bar. The views are looked up once at construction, and
 * setData is called again whenever the row is reused for another bean, so the displayed values
 * come from the bean bound last.
 */
package com.lorlaro.healtht.modules.eBook.holder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.utils.StringUtils;

public class AppreciationTaskViewHolder extends BaseViewHolder<AppreciationTaskBean> {

    TextView tv_appreciation_task_type = $(R.id.tv_appreciation_task_type);
    TextView tv_appreciation_task_name = $(R.id.tv_appreciation_task_name);
    TextView tv_appreciation_task_state = $(R.id.tv_appreciation_task_state);
    TextView tv_appreciation_task_finishstate = $(R.id.tv_appreciation_task_finishstate);
    TextView tv_appreciation_task_end = $(R.id.tv_appreciation_task_end);
    TextView tv_appreciation_task_grade = $(R.id.tv_appreciation_task_grade);
    /**
     * Shows the share of students who have finished, computed in setData as a whole-number
     * percentage.
     */
    ProgressBar progress_music = $(R.id.progress_music);

    public AppreciationTaskViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(AppreciationTaskBean data) {
        super.setData(data);
        // stype picks the tag's background drawable, label and text colour: 1 is music, 2 is art
        // and 3 is comprehensive.
        switch (data.stype) {
            case 1:
                tv_appreciation_task_type.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_appreciation_task_type.setText("音乐");
                tv_appreciation_task_type.setTextColor(Color.parseColor("#B359FF"));
                break;
            case 2:
                tv_appreciation_task_type.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_appreciation_task_type.setText("美术");
                tv_appreciation_task_type.setTextColor(Color.parseColor("#FF6022"));
                break;
            case 3:
                tv_appreciation_task_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                tv_appreciation_task_type.setText("综合");
                tv_appreciation_task_type.setTextColor(Color.parseColor("#6C8EDD"));
                break;
        }
        // record_over picks the status text and its colour from the app's colour resources: 1 is
        // in progress, 2 is completed and 3 is ended.
        switch (data.record_over) {
            case 1:
                tv_appreciation_task_state.setText("进行中");
                tv_appreciation_task_state.setTextColor(ContextCompat.getColor(getContext(), R.color.cyan));
                break;
            case 2:
                tv_appreciation_task_state.setText("已完成");
                tv_appreciation_task_state.setTextColor(ContextCompat.getColor(getContext(), R.color.atten_color));
                break;
            case 3:
                tv_appreciation_task_state.setText("已结束");
                tv_appreciation_task_state.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                break;
        }
        tv_appreciation_task_name.setText(data.name);
        // Reads as finished/total followed by a people suffix, for example "3/12人".
        tv_appreciation_task_finishstate.setText(data.record_num + "/" + data.record_nums + "人");
        tv_appreciation_task_end.setText("截止: " + data.deadline_time);
        tv_appreciation_task_grade.setText(data.grade);
        // The divisor is a float, so the division is done in floating point and the cast drops the
        // fraction: record_num 3 and record_nums "12" give 300 / 12.0 = 25.0, so 25.
        int progress = (int) (data.record_num * 100 / StringUtils.parseFloat(data.record_nums));
        progress_music.setProgress(progress);

    }


}
