/*
 * Draws one bar of a score chart. The bar's width is set to the item's precomputed progress_width,
 * the bar is hidden when that width is zero, and the grade label is filled in.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ScoreStatisticsBean;
import com.lorlaro.healtht.utils.StringUtils;

public class ScoreStatisticViewHolder extends BaseViewHolder<ScoreStatisticsBean> {
    TextView progress, text_grade;
    int max_width;
    int type;

    public ScoreStatisticViewHolder(ViewGroup parent, int res, int max_width, int type) {
        super(parent, res);
        progress = $(R.id.progress);
        text_grade = $(R.id.text_grade);
        this.max_width = max_width;
        this.type = type;
    }

    @Override
    public void setData(ScoreStatisticsBean data) {
        super.setData(data);
        // The cast requires the progress view to sit in a RelativeLayout. The params object is
        // changed here and applied later through setLayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        layoutParams.width = data.progress_width;

        // The background is set on every bind, so a recycled bar always starts from this colour.
        progress.setBackgroundColor(Color.parseColor("#0387FF"));
        if(!StringUtils.isEmpty(data.score_level)){
            if("D".equals(data.score_level)){
                progress.setBackgroundColor(Color.parseColor("#0387FF"));
            }
        }
        // Both branches reapply the params so the new width takes effect. A zero width is removed
        // with GONE rather than drawn empty.
        if (data.progress_width == 0) {
            progress.setVisibility(View.GONE);
            progress.setLayoutParams(layoutParams);
        } else {
            progress.setVisibility(View.VISIBLE);
            progress.setLayoutParams(layoutParams);
        }
        text_grade.setText(data.grade);
    }
}
