/*
 * Binds one row of a health-score ranking table with its index, grade, class and score, and
 * stripes the row background by adapter position. Empty grade and class fall back to "-" and an
 * empty score to "0", so no column is left blank.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthScorePaimingViewHolder extends BaseViewHolder<GetHealthScoreResponse.DataBean.HealthScoreArrBean> {

    LinearLayout ll_bg=$(R.id.ll_bg);
    TextView tv_item_index = $(R.id.tv_item_index);
    TextView tv_item_grade = $(R.id.tv_item_grade);
    TextView tv_item_class = $(R.id.tv_item_class);
    TextView tv_item_value = $(R.id.tv_item_value);


    public HealthScorePaimingViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(GetHealthScoreResponse.DataBean.HealthScoreArrBean data) {
        super.setData(data);


        // Odd positions get the translucent #65F0F3F6 tint and even ones white, so positions 0, 2
        // and 4 are white and 1, 3 and 5 are tinted. Both branches set a colour, so a recycled row
        // never keeps the old one.
        if(getAdapterPosition()%2==1){
            ll_bg.setBackgroundColor(Color.parseColor("#65F0F3F6"));
        }else{
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The rank shown is the bean's own index, separate from the adapter position used for
        // striping.
        tv_item_index.setText(String.valueOf(data.index));
        if (StringUtils.isEmpty(data.getGrade_name())) {
            tv_item_grade.setText("-");
        } else {
            tv_item_grade.setText(data.getGrade_name());
        }
        if (StringUtils.isEmpty(data.getRoom_name())) {
            tv_item_class.setText("-");
        } else {
            tv_item_class.setText(data.getRoom_name());
        }

        // An empty score shows "0" rather than the "-" used by the grade and class columns.
        if (StringUtils.isEmpty(data.getHealth_score())) {
            tv_item_value.setText("0");
        } else {
            tv_item_value.setText(data.getHealth_score());
        }
    }

}
