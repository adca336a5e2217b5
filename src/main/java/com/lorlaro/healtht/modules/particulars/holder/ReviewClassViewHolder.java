/*
 * Row view for one class review. The constructor builds the given layout through BaseViewHolder
 * and looks up the text views once. setData then fills them from a DataBean each time the row is
 * bound.
 */
package com.lorlaro.healtht.modules.particulars.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassResponse;

public class ReviewClassViewHolder extends BaseViewHolder<ReviewClassResponse.DataBean> {

    TextView tv_class_name;
    TextView tv_person_num;
    TextView tv_times;
    TextView tv_rate;

    public ReviewClassViewHolder(ViewGroup parent, int res) {
        super(parent, res);

        tv_class_name = (TextView) $(R.id.tv_class_name);
        tv_person_num = (TextView) $(R.id.tv_person_num);
        tv_times = (TextView) $(R.id.tv_times);

    }

    @Override
    public void setData(ReviewClassResponse.DataBean review) {
        super.setData(review);

        tv_class_name.setText(review.getGrade());
        // Appending an empty string turns the number into text. setText then shows the value
        // itself instead of treating the int as a resource id.
        tv_person_num.setText(review.getStudent_num()+"");
        tv_times.setText(review.getExam_num()+"");
    }


}
