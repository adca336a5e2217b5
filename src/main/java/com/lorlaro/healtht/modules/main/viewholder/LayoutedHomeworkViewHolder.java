/*
 * Binds an assigned-homework row. The subject code picks a coloured badge, record_over picks a
 * coloured progress state, and the other fields show homework name, completion count, deadline and
 * grade. It uses the same view ids as LayoutedHomeworkCheckViewHolder, but keeps the badge and
 * puts the homework name, not the grade, in the name view. Views are looked up once in the
 * constructor, and every bind rewrites them.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

public class LayoutedHomeworkViewHolder extends BaseViewHolder<HomeworkBean> {

    TextView tv_item_layouted_homework_type;
    TextView tv_item_layouted_homework_name;
    TextView tv_item_layouted_homework_state;
    TextView tv_item_layouted_homework_finishstate;
    TextView tv_item_layouted_homework_end;
    TextView tv_item_layouted_homework_grade;

    public LayoutedHomeworkViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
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
        // Same badge mapping as HomeworkViewHolder: codes 1, 2 and 3 each have their own drawable,
        // label and text colour. Other codes leave the badge from the row's previous binding.
        switch (data.stype) {
            case 1:
                tv_item_layouted_homework_type.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_item_layouted_homework_type.setText("音乐");
                tv_item_layouted_homework_type.setTextColor(Color.parseColor("#B359FF"));
                break;
            case 2:
                tv_item_layouted_homework_type.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_item_layouted_homework_type.setText("美术");
                tv_item_layouted_homework_type.setTextColor(Color.parseColor("#FF6022"));
                break;
            case 3:
                tv_item_layouted_homework_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                tv_item_layouted_homework_type.setText("综合");
                tv_item_layouted_homework_type.setTextColor(Color.parseColor("#6C8EDD"));
                break;
        }
        // 1 is in progress, 2 completed and 3 ended, each coloured from a resource. Unmatched
        // codes keep the earlier text and colour.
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

        tv_item_layouted_homework_name.setText(data.homeworks_name);


        // Shows done over total, joined by string concatenation: 5 done of 30 gives "进度: 5/30".
        tv_item_layouted_homework_finishstate.setText("进度: " + data.record_num + "/" + data.record_nums);

        tv_item_layouted_homework_end.setText("截止: " + data.deadline_time);

        // The grade gets its own view here, unlike the checking holder, which puts it in the name
        // view.
        tv_item_layouted_homework_grade.setText(data.grade);
    }
}
