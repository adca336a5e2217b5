/*
 * Binds one review record to a list row. The constructor looks up the four TextViews once through
 * $(id), and setData refills them each time a ReviewRecordBean is bound. The name and creation
 * time are shown as they come, and the average accuracy gets a percent suffix. The practice-type
 * badge is styled from the stype code.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ReviewRecordBean;

/**
 * 自动复习记录holder
 */

public class ReviewRecordViewHolder extends BaseViewHolder<ReviewRecordBean> {
    /**
     * Row views are cached in the constructor so that binding does not search the view tree again.
     */
    TextView tv_review_name;
    TextView tv_practice_type;
    TextView tv_score;
    TextView tv_time;
    public ReviewRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_review_name = $(R.id.tv_review_name);
        tv_practice_type = $(R.id.tv_practice_type);
        tv_score = $(R.id.tv_score);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(ReviewRecordBean data) {
        super.setData(data);
        tv_review_name.setText(data.getName());
        tv_time.setText(data.getCreate_time());
        // The accuracy value is joined to the suffix by string concatenation, so 85 is shown as
        // "85%正确率".
        tv_score.setText(data.getAvg_accuracy() + "%正确率");
        // The match is exact string equality. Only "1" (音乐), "2" (美术) and "3" (综合) restyle the
        // badge, and any other code leaves it as it was.
        switch (data.getStype()) {
            case "1":
                // Each case sets the background, label and text color together, so the three
                // always agree for a given type.
                tv_practice_type.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_practice_type.setText("音乐");
                tv_practice_type.setTextColor(Color.parseColor("#B359FF"));
                break;
            case "2":
                tv_practice_type.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_practice_type.setText("美术");
                tv_practice_type.setTextColor(Color.parseColor("#FF6022"));
                break;
            case "3":
                tv_practice_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                tv_practice_type.setText("综合");
                tv_practice_type.setTextColor(Color.parseColor("#6C8EDD"));
                break;
        }
    }

}
