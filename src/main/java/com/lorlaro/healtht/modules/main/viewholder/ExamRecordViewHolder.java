/*
 * Binds one past exam attempt to a list row. The row shows the exam name, or a self-chosen exam
 * label when the name is empty, along with the creation time, the score with a points suffix, and
 * a subject badge chosen from stype.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamRecordBean;
import com.lorlaro.healtht.utils.StringUtils;

public class ExamRecordViewHolder extends BaseViewHolder<ExamRecordBean> {
    TextView ctv_index = $(R.id.ctv_index);
    TextView tv_date = $(R.id.tv_date);
    TextView tv_ranking_right = $(R.id.tv_ranking_right);
    TextView tv_practice_type = $(R.id.tv_practice_type);

    public ExamRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ExamRecordBean data) {
        super.setData(data);
       // The score string is parsed to a float and passed through StringUtils.getIntFromFloat
       // before the points suffix is added.
       float score = StringUtils.parseFloat(data.score);
       tv_ranking_right.setText(StringUtils.getIntFromFloat(score) + "分");
       tv_date.setText(data.create_time);
       if(StringUtils.isEmpty(data.name)){
           ctv_index.setText("自选考试");
       }else {
           ctv_index.setText(data.name);
       }
        // Subject codes map as in the other lists: 1 is music, 2 is art and 3 is combined, each
        // with its own badge background and text color.
        switch (data.stype) {
            case 1:
                tv_practice_type.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_practice_type.setText("音乐");
                tv_practice_type.setTextColor(Color.parseColor("#B359FF"));
                break;
            case 2:
                tv_practice_type.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_practice_type.setText("美术");
                tv_practice_type.setTextColor(Color.parseColor("#FF6022"));
                break;
            case 3:
                tv_practice_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                tv_practice_type.setText("综合");
                tv_practice_type.setTextColor(Color.parseColor("#6C8EDD"));
                break;
        }
    }
}
