/*
 * Binds one exam record into a list row. Text fields get fixed prefixes, and two numeric state
 * codes choose which status containers are visible and which coloured labels, built from small
 * HTML snippets, they show. The views are looked up in field initializers, which Java runs right
 * after super(parent, res) returns. So every lookup comes after the base constructor, and setData,
 * the only entry point, rewrites the views on each bind.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamBean;
import com.lorlaro.healtht.utils.StringUtils;

public class ExamViewHolder extends BaseViewHolder<ExamBean> {

    LinearLayout ll_item_exam_comp_state = $(R.id.ll_item_exam_comp_state);
    LinearLayout ll_item_exam_pen_state = $(R.id.ll_item_exam_pen_state);
    TextView tv_item_exam_comp_state = $(R.id.tv_item_exam_comp_state);
    TextView tv_item_exam_pen_state = $(R.id.tv_item_exam_pen_state);
    TextView tv_item_exam_rank = $(R.id.tv_item_exam_rank);
    TextView tv_item_exam_name = $(R.id.tv_item_exam_name);
    TextView tv_item_exam_room = $(R.id.tv_item_exam_room);
    TextView tv_item_exam_class = $(R.id.tv_item_exam_class);
    TextView tv_item_exam_date = $(R.id.tv_item_exam_date);
    TextView tv_item_exam_num = $(R.id.tv_item_exam_num);
    TextView tv_item_exam_del = $(R.id.tv_item_exam_del);

    private int type;

    public ExamViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);
        this.type = type;
    }

    @Override
    public void setData(final ExamBean data) {
        super.setData(data);
        String compString = "";
        String penString = "";
        tv_item_exam_rank.setText(data.exam_type);
        // The two-character prefix (span 0 to 2) is painted transparent, so it takes width but
        // stays invisible. For a name "Algebra" the text is "名称Algebra", and only "Algebra" shows,
        // shifted right.
        SpannableStringBuilder span = new SpannableStringBuilder("名称" + data.name);
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//颜色
        tv_item_exam_name.setText(span);
        tv_item_exam_room.setText("教室: " + data.classroom_name);

        // Codes other than 0, 1 and 2 leave the container visibility from this recycled row's
        // previous binding, while the label below is set to empty text.
        switch (data.state) {
            case 0:
                ll_item_exam_comp_state.setVisibility(View.GONE);
                break;
            case 1:
                ll_item_exam_comp_state.setVisibility(View.VISIBLE);
                compString = "<font color='#FF8128'>进行中</font>";
                break;
            case 2:
                ll_item_exam_comp_state.setVisibility(View.VISIBLE);
                compString = "<font color='#c8c8c8'>已结束</font>";
                break;
        }
        tv_item_exam_comp_state.setText(Html.fromHtml(compString));
        // With offline_type 2, stages 1 to 3 show one orange label and stage 4 a grey ended label.
        // Any other type shows a trail in which only the current step is coloured: stage 3 gives
        // the scan step, then marking, with only the marking word orange.
        switch (data.offline_state) {
            case 0:
                ll_item_exam_pen_state.setVisibility(View.GONE);
                break;
            // Stage 1 with another type has no font tag, so it shows in the view's default text
            // colour.
            case 1:
                ll_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2)
                    penString = "<font color='#FF8128'>线下阅卷</font>";
                else
                    penString = "未开始";
                break;
            case 2:
                ll_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2)
                    penString = "<font color='#FF8128'>线下阅卷</font>";
                else
                    penString = "<font color='#FF8128'>答题卡扫描</font>";
                break;
            case 3:
                ll_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2)
                    penString = "<font color='#FF8128'>线下阅卷</font>";
                else
                    penString = "答题卡扫描 " + "> " +
                            "<font color='#FF8128'>阅卷</font>";
                break;
            case 4:
                ll_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2)
                    penString = "<font color='#c8c8c8'>已结束</font>";
                else
                    penString = "答题卡扫描 " + "> " +
                            "阅卷 " + "> " +
                            "<font color='#c8c8c8'>已结束</font>";

                break;
        }
        tv_item_exam_pen_state.setText(Html.fromHtml(penString));

        tv_item_exam_date.setText("开考: " + data.start_time);

        // The class shows only when both grade and room id are non-empty, so "7" and "3" give "班级:
        // 7(3)". If either is empty, a fixed fallback label is shown.
        if (StringUtils.isEmpty(data.year_grade) || StringUtils.isEmpty(data.room_id_str))
            tv_item_exam_class.setText("班级: 无");
        else
            tv_item_exam_class.setText("班级: " + data.year_grade + "(" + data.room_id_str + ")");

        tv_item_exam_num.setText("人数: " + data.student_num);
    }
}
