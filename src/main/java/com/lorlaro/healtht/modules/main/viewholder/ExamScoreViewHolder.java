/*
 * Binds one student's exam score to a list row showing student number, name, class and score, plus
 * a dot that flags missing submissions. The dot takes the work color when online_state is "0",
 * otherwise the notes color when offline_state is "0", and is hidden when neither is "0".
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundPointView;
import com.lorlaro.healtht.modules.main.bean.ExamScoreBean;

public class ExamScoreViewHolder extends BaseViewHolder<ExamScoreBean.StudentScore> {

    //缺交笔记的颜色和缺交作品的颜色
    private  String penMissColor = "#FF8128";
    private  String compMissColor = "#58aacb";

    TextView tv_item_exam_score_stu_no = $(R.id.tv_item_exam_score_stu_no);
    TextView tv_item_exam_score_stu_name = $(R.id.tv_item_exam_score_stu_name);
    TextView tv_item_exam_score_stu_class = $(R.id.tv_item_exam_score_stu_class);
    TextView tv_item_exam_score_stu_score = $(R.id.tv_item_exam_score_stu_score);
    RoundPointView v_item_exam_score_stu_state = $(R.id.v_item_exam_score_stu_state);


    public ExamScoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ExamScoreBean.StudentScore data) {
        super.setData(data);
        tv_item_exam_score_stu_no.setText(data.student_no);
        tv_item_exam_score_stu_name.setText(data.name);
        tv_item_exam_score_stu_class.setText(data.room_name);
        tv_item_exam_score_stu_score.setText(data.score);
        // online_state=0表示作品没做,
        // offline_state=0表示笔记没做
        if (data.online_state.equals("0")){
            v_item_exam_score_stu_state.setVisibility(View.VISIBLE);
            v_item_exam_score_stu_state.setPointColor(Color.parseColor(compMissColor));

        }else if (data.offline_state.equals("0")){
            v_item_exam_score_stu_state.setVisibility(View.VISIBLE);
            v_item_exam_score_stu_state.setPointColor(Color.parseColor(penMissColor));
        }else {
            v_item_exam_score_stu_state.setVisibility(View.GONE);
        }
    }
}
