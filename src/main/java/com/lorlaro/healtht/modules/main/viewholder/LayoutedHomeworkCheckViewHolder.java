/*
 * Binds an assigned-homework row for the checking list. It uses the same view ids as
 * LayoutedHomeworkViewHolder but hides the class container and the subject badge. setData sets a
 * coloured progress state from record_over, puts the grade in the name position, and shows the
 * completion count and deadline.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

public class LayoutedHomeworkCheckViewHolder extends BaseViewHolder<HomeworkBean> {

    LinearLayout ll_layouted_homework_class;
    TextView tv_item_layouted_homework_type;
    TextView tv_item_layouted_homework_name;
    TextView tv_item_layouted_homework_state;
    TextView tv_item_layouted_homework_finishstate;
    TextView tv_item_layouted_homework_end;
    TextView tv_item_layouted_homework_grade;

    public LayoutedHomeworkCheckViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        ll_layouted_homework_class = $(R.id.ll_layouted_homework_class);
        tv_item_layouted_homework_type = $(R.id.tv_item_layouted_homework_type);
        tv_item_layouted_homework_name = $(R.id.tv_item_layouted_homework_name);
        tv_item_layouted_homework_state = $(R.id.tv_item_layouted_homework_state);
        tv_item_layouted_homework_finishstate = $(R.id.tv_item_layouted_homework_finishstate);
        tv_item_layouted_homework_end = $(R.id.tv_item_layouted_homework_end);
        tv_item_layouted_homework_grade = $(R.id.tv_item_layouted_homework_grade);
    }

    @Override
    public void setData(HomeworkBean data) {

        super.setData(data);
        // Both views are hidden on every bind, not just once, so the row looks the same whatever
        // state a recycled view arrives in.
        ll_layouted_homework_class.setVisibility(View.GONE);
        tv_item_layouted_homework_type.setVisibility(View.GONE);

        // 1 is in progress (orange), 2 completed, 3 ended (grey). Other codes keep the previous
        // row's state text and colour.
        switch (data.record_over) {
            case 1:
                tv_item_layouted_homework_state.setText("进行中");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_text));
                break;
            case 2:
                tv_item_layouted_homework_state.setText("已完成");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.atten_color));
                break;
            case 3:
                tv_item_layouted_homework_state.setText("已结束");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                break;
        }

        // The name view shows the grade here rather than the homework name.
        tv_item_layouted_homework_name.setText(data.grade);


        // Progress is done over total: 12 done of 40 gives "进度: 12/40".
        tv_item_layouted_homework_finishstate.setText("进度: " + data.record_num + "/" + data.record_nums);

        tv_item_layouted_homework_end.setText("截止: " + data.deadline_time);
    }
}
