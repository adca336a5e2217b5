/*
 * Row view for the self-student list. It fills the same name, total and pass-rate views from the
 * same DataBean type as ReviewStudentViewHolder, in the same way.
 */
package com.lorlaro.healtht.modules.particulars.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentResponse;

public class SelfStudentViewHolder extends BaseViewHolder<ReviewStudentResponse.DataBean> {

    TextView tv_name;
    TextView tv_totle_num;
    TextView tv_pass_rate;

    public SelfStudentViewHolder(ViewGroup parent, int res) {
        super(parent, res);

        tv_name = (TextView) $(R.id.tv_name);
        tv_totle_num = (TextView) $(R.id.tv_totle_num);
        tv_pass_rate = (TextView) $(R.id.tv_pass_rate);
    }

    @Override
    public void setData(ReviewStudentResponse.DataBean review) {
        super.setData(review);

        tv_name.setText(review.getName());
        tv_totle_num.setText(review.getTotal_mnum()+"");
        // The rate is shown with a percent sign added, so 72 appears as "72%".
        tv_pass_rate.setText(review.getPass_rate()+"%");
    }


}
