/*
 * Binds one student's homework score row: student number, name and score go straight into text
 * views, and a numeric submission state picks one of three fixed labels.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkScoreBean;

public class HomeworkScoreViewHolder extends BaseViewHolder<HomeworkScoreBean> {

    TextView tv_item_homework_score_stu_no;
    TextView tv_item_homework_score_stu_name;
    TextView tv_item_homework_score_stu_score;
    TextView tv_item_homework_score_stu_state;

    public HomeworkScoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_item_homework_score_stu_no = $(R.id.tv_item_homework_score_stu_no);
        tv_item_homework_score_stu_name = $(R.id.tv_item_homework_score_stu_name);
        tv_item_homework_score_stu_score = $(R.id.tv_item_homework_score_stu_score);
        tv_item_homework_score_stu_state = $(R.id.tv_item_homework_score_stu_state);
    }

    @Override
    public void setData(HomeworkScoreBean data) {
        super.setData(data);
        tv_item_homework_score_stu_no.setText(data.student_no);
        tv_item_homework_score_stu_name.setText(data.student_name);
        tv_item_homework_score_stu_score.setText(data.score);
        // Codes 1, 2 and 3 mean not submitted, submitted on time and submitted late. Any other
        // code leaves the state text unchanged, so a recycled row can keep the label of the record
        // it showed before.
        switch (data.state){
            case 1:
                tv_item_homework_score_stu_state.setText("未提交");
                break;
            case 2:
                tv_item_homework_score_stu_state.setText("按时提交");
                break;
            case 3:
                tv_item_homework_score_stu_state.setText("超时提交");
                break;
        }
    }
}
