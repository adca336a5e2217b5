/*
 * Binds a homework card that has a swipe-to-delete menu and turns its taps into bus events.
 * setData maps the assignment status to swipe permission, a status label and the two action
 * labels. It then maps the subject code to a badge, fills the text fields, and attaches four click
 * listeners. Each listener posts an event with the bound bean, or its id, plus the type given at
 * construction, so subscribers can tell which list the tap came from.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.SwipeMenuLayout;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.CheckHomeworkEevnt;
import com.lorlaro.healtht.event.DelHomeworkEevnt;
import com.lorlaro.healtht.event.HomeworkLayoutEevnt;
import com.lorlaro.healtht.event.HomeworkPreviewEevnt;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

public class HomeworkViewHolder extends BaseViewHolder<HomeworkBean> {

    LinearLayout ll_item_homework_button;
    TextView tv_item_homework_type;
    TextView tv_item_homework_name;
    TextView tv_item_homework_state;

    TextView tv_item_homework_textbook;
    TextView tv_item_homework_date;
    TextView tv_item_homework_grade;
    TextView tv_item_homework_check;
    TextView tv_item_homework_layout;

    SwipeMenuLayout sml_homework;
    LinearLayout ll_item_homework_info;
    Button btnDelete;
    /**
     * Set once in the constructor and passed unchanged into every posted event.
     */
    private int type;

    public HomeworkViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);
        ll_item_homework_button = $(R.id.lin_item_homework_button);
        tv_item_homework_type = $(R.id.tv_item_homework_type);
        tv_item_homework_name = $(R.id.tv_item_homework_name);
        tv_item_homework_state = $(R.id.tv_item_homework_state);
        tv_item_homework_textbook = $(R.id.tv_item_homework_textbook);
        tv_item_homework_date = $(R.id.tv_item_homework_date);
        tv_item_homework_grade = $(R.id.tv_item_homework_grade);
        tv_item_homework_check = $(R.id.tv_item_homework_check);
        tv_item_homework_layout = $(R.id.tv_item_homework_layout);
        sml_homework=$(R.id.sml_homework);
        ll_item_homework_info=$(R.id.ll_item_homework_info);
        btnDelete=$(R.id.btnDelete);
        this.type = type;
    }

    @Override
    public void setData(final HomeworkBean data) {
        super.setData(data);
        // Status 1 (assigned) disables swiping so the delete button cannot be revealed, and status
        // 2 (not assigned) allows it. Any other value keeps the swipe setting and labels of the
        // row's previous binding.
        switch (data.homeworks_status) {
            case 1:
                sml_homework.setSwipeEnable(false);
                tv_item_homework_state.setText("已布置");
                tv_item_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_text));
                // Only the labels differ between statuses: the same check and layout listeners are
                // attached either way, so subscribers must read the bean's status to pick the
                // action.
                tv_item_homework_check.setText("检查练习");
                tv_item_homework_layout.setText("继续布置");
                break;
            case 2:
                sml_homework.setSwipeEnable(true);
                tv_item_homework_state.setText("未布置");
                tv_item_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                tv_item_homework_check.setText("编辑练习");
                tv_item_homework_layout.setText("布置练习");
                break;
        }
        // Subject codes 1, 2 and 3 each choose a background drawable, label and text colour; other
        // codes leave the badge from the previous binding.
        switch (data.stype) {
            case 1:
                tv_item_homework_type.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_item_homework_type.setText("音乐");
                tv_item_homework_type.setTextColor(Color.parseColor("#B359FF"));
                break;
            case 2:
                tv_item_homework_type.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_item_homework_type.setText("美术");
                tv_item_homework_type.setTextColor(Color.parseColor("#FF6022"));
                break;
            case 3:
                tv_item_homework_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                tv_item_homework_type.setText("综合");
                tv_item_homework_type.setTextColor(Color.parseColor("#6C8EDD"));
                break;
        }
        tv_item_homework_name.setText(data.name);
        tv_item_homework_textbook.setText("适用教材: " + data.paper_range);
        tv_item_homework_date.setText("创建时间: " + data.create_time);
        // Year and semester are joined by a bar, so "Grade 7" and "Term 1" give "Grade 7|Term 1".
        tv_item_homework_grade.setText(data.year + "|" + data.semester);

        // Listeners are reattached on every bind so each one captures the current bean; taps reach
        // onNoDoubleClick through NoDoubleClickListener.
        tv_item_homework_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new HomeworkLayoutEevnt(data, type));
            }
        });
        tv_item_homework_check.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new CheckHomeworkEevnt(data, type));
            }
        });
        ll_item_homework_info.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new HomeworkPreviewEevnt(data, type));
            }
        });
        // Delete sends only the bean's id and the list type, not the whole bean.
        btnDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new DelHomeworkEevnt(data.id,type));
            }
        });
    }
}
