/*
 * Shows one grade's score summary: the grade name, the score or a no-score label, and the record
 * count. A tap posts an ItemClickGradeEvent on the shared bus from BusProvider with the grade
 * index, grade name, this holder's type and the semester index, for any subscriber to handle.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ItemClickGradeEvent;
import com.lorlaro.healtht.modules.main.bean.ScoreStatisticsBean;

public class ScoreStatistic2ViewHolder extends BaseViewHolder<ScoreStatisticsBean> {
    TextView tv_grade, tv_score, tv_num;
    LinearLayout ll_item;
    /**
     * Set once in the constructor and shared by every item this holder binds; it is sent with each
     * click event.
     */
    int type;

    public ScoreStatistic2ViewHolder(ViewGroup parent, int res, int type) {
        super(parent, res);
        this.type = type;
        tv_grade = $(R.id.tv_grade);
        tv_score = $(R.id.tv_score);
        tv_num = $(R.id.tv_num);
        ll_item = $(R.id.ll_item);
    }

    @Override
    public void setData(final ScoreStatisticsBean data) {
        super.setData(data);
        tv_grade.setText(data.grade);
        // -1 marks a missing score. Otherwise the text is "my/total" with only the first part red;
        // for example, 85 and 100 give "85/100" with red on indexes 0 to 2.
        if (data.my_score == -1) {
            tv_score.setText("暂无评分");
        } else {
            SpannableString spannableString = new SpannableString(data.my_score + "/" + data.totle_score);
            String temp = String.valueOf(data.my_score);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_score.setText(spannableString);
        }
        // Appending "" makes a CharSequence, so the text overload of setText is used whatever the
        // numeric type of recode_num is.
        tv_num.setText(data.recode_num + "");

        // The listener is replaced on each bind so it captures this item's data and not a recycled
        // row's.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ItemClickGradeEvent(data.gradeIndex, data.grade, type,data.semeIndex));

            }
        });
    }
}
