/*
 * Binds one row of a class ranking table: its rank, grade, class and a score chosen by the
 * holder's type. The first row of a block also shows a header tag ("前十名", top ten, or "后十名",
 * bottom ten) together with divider lines. Tapping a row posts a PaimingEvent carrying the type
 * and the row's adapter position. Rows get alternating background colours based on their index.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.health.bean.ClassRankBean;
import com.lorlaro.healtht.modules.health.event.PaimingEvent;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthClassPaimingViewHolder extends BaseViewHolder<ClassRankBean> {

    /**
     * Selects which score is shown. 1 is the health index and 2 is the physique index. For any
     * other value the label and value views are not written, so they keep what an earlier bind
     * left in them.
     */
    int type;

    LinearLayout ll_bg;

    LinearLayout ll_rank_tag;
    TextView tv_item_index;
    TextView tv_item_grade;
    TextView tv_item_class;
    TextView tv_item_value;
    View line1;

    TextView tv_rank_tag;
    TextView tv_type;
    View line2;

    public HealthClassPaimingViewHolder(ViewGroup parent, int layoutResId, int type) {
        super(parent, layoutResId);
        this.type = type;
        ll_bg = $(R.id.ll_bg);

        this.ll_rank_tag = $(R.id.ll_rank_tag);
        tv_item_index = $(R.id.tv_item_index);
        tv_item_grade = $(R.id.tv_item_grade);
        tv_item_class = $(R.id.tv_item_class);
        tv_item_value = $(R.id.tv_item_value);
        line1 = $(R.id.line1);

        tv_rank_tag = $(R.id.tv_rank_tag);
        tv_type = $(R.id.tv_type);
        line1 = $(R.id.line1);
        line2 = $(R.id.line2);

    }

    @Override
    public void setData(ClassRankBean data) {
        super.setData(data);
        //设置背景颜色
        if (data.index % 2 == 1) {
            // Odd indexes get plain white and even ones get a translucent grey, so with 1-based
            // ranks the first row is white.
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor("#65F0F3F6"));
        }
        // Only index 1 carries the header. With tag_type 0 (top ten) the upper divider line1 is
        // hidden, and with tag_type 1 (bottom ten) it is shown, which separates this block from
        // the rows above it. Every other index hides the tag and both lines, so a recycled header
        // holder does not leak its tag into a plain row.
        if (data.index == 1) {
            if (data.tag_type == 0) {
                ll_rank_tag.setVisibility(View.VISIBLE);
                tv_rank_tag.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                tv_rank_tag.setText("前十名");
            } else if (data.tag_type == 1) {
                ll_rank_tag.setVisibility(View.VISIBLE);
                tv_rank_tag.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                tv_rank_tag.setText("后十名");
            }
        } else {
            ll_rank_tag.setVisibility(View.GONE);
            tv_rank_tag.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);

        }


        // Missing grade or class names show as "-" so the columns stay aligned.
        tv_item_index.setText(String.valueOf(data.index));
        if (StringUtils.isEmpty(data.getGrade_name())){
            tv_item_grade.setText("-");
        }else {

        tv_item_grade.setText(data.getGrade_name());}
        if (StringUtils.isEmpty(data.getRoom_name())){
            tv_item_class.setText("-");
        }else {
            tv_item_class.setText(data.getRoom_name());
        }

        // An empty score shows as "0" rather than a blank cell.
        if(type==1) {
            tv_type.setText("健康指数");
            if (StringUtils.isEmpty(data.getHealth_score()))
            { tv_item_value.setText("0");}
            else{
                tv_item_value.setText(data.getHealth_score());
            }
        }else if(type==2){
            tv_type.setText("体质指数");
            if (StringUtils.isEmpty(data.getScore())) {
                tv_item_value.setText("0");
            }else{
            tv_item_value.setText(data.getScore());}

        }

        ll_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                    // The position is read when the click happens, not when the row is bound, so
                    // it still points at the right item if rows have moved since the bind.
                    BusProvider.getBusInstance().post(new PaimingEvent(type, getAdapterPosition()));


            }
        });
    }
}
