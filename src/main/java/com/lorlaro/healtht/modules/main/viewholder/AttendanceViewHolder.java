/*
 * Binds one class attendance record to a list row, and consecutive rows are grouped under date
 * headers. setData gets both the current and the previous bean. The date header shows for a new
 * class time and is swapped for a thin divider when the time repeats. The row then shows an
 * optional subject tag, the class name, a donut chart of the attendance rate, the course, and the
 * headcount, absent and present counts with the numbers colored. Tapping the row posts an event
 * with the record id on the shared event bus.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.circleprogress.DonutProgress;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.AttendanceDetailEevnt;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.main.bean.AttendanceBean;
import com.lorlaro.healtht.utils.StringUtils;

public class AttendanceViewHolder extends BaseViewHolder<AttendanceBean> {

    LinearLayout ll_atten_date = $(R.id.ll_atten_date);
    TextView img_item_atten_tag = $(R.id.img_item_atten_tag);
    TextView tv_item_atten_class = $(R.id.tv_item_atten_class);
    TextView tv_item_atten_date = $(R.id.tv_item_atten_date);
    DonutProgress dp_item_rate = $(R.id.dp_item_rate);
    TextView tv_item_atten_lesson = $(R.id.tv_item_atten_lesson);
    TextView tv_item_atten_total = $(R.id.tv_item_atten_total);
    TextView tv_item_atten_atten = $(R.id.tv_item_atten_atten);
    TextView tv_item_atten_unatten = $(R.id.tv_item_atten_unatten);
    View v_line = $(R.id.v_line);
    LinearLayout ll_atten_click = $(R.id.ll_atten_click);

    public AttendanceViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    /**
     * Uses the two-argument bind so the previous item is visible. A null dataPre is treated like a
     * new date and shows the header.
     */
    @Override
    public void setData(AttendanceBean data,AttendanceBean dataPre) {
        super.setData(data,dataPre);


        if(dataPre!=null){
            //判断当前的日期和上一个是否一样,一样则隐藏当前的日期栏
            if(dataPre.class_time.equals(data.class_time)){
                ll_atten_date.setVisibility(View.GONE);
                // When the date repeats, the divider line separates this row from the one above in
                // place of the header.
                v_line.setVisibility(View.VISIBLE);
            }else {
                ll_atten_date.setVisibility(View.VISIBLE);
                tv_item_atten_date.setText(data.class_time);
                v_line.setVisibility(View.GONE);
            }

        }else {
            ll_atten_date.setVisibility(View.VISIBLE);
            tv_item_atten_date.setText(data.class_time);
            v_line.setVisibility(View.GONE);
        }


        // stype 1 shows the music tag, 2 the art tag, and any other value hides the tag.
        if (data.stype == 1) {
            img_item_atten_tag.setVisibility(View.VISIBLE);
            img_item_atten_tag.setBackgroundResource(R.drawable.test_round_music_blue);
            img_item_atten_tag.setText("音乐");
            img_item_atten_tag.setTextColor(Color.parseColor("#B359FF"));
        }else if(data.stype == 2){
            img_item_atten_tag.setVisibility(View.VISIBLE);
            img_item_atten_tag.setBackgroundResource(R.drawable.test_round_art_orange);
            img_item_atten_tag.setText("美术");
            img_item_atten_tag.setTextColor(Color.parseColor("#FF6022"));
        }else {
            img_item_atten_tag.setVisibility(View.GONE);
        }

        tv_item_atten_class.setText(data.name);
        // The rate string is parsed and rounded for the progress arc, while the label keeps the
        // raw string. For example, "87.6" shows "87.6%" with progress 88.
        int pro = Math.round(StringUtils.parseFloat(data.rate));
        dp_item_rate.setText(data.rate + "%");
        dp_item_rate.setProgress(pro);
        tv_item_atten_lesson.setText(data.course);
        tv_item_atten_total.setText("班级人数: " + data.student_num);
        String unattenStr = "缺勤人数: " + data.absenteeism;
        SpannableString spannableString = new SpannableString(unattenStr);
        // The red span starts one character past the ": " separator and runs to the end. In "缺勤人数:
        // 3", indexOf returns 4, so characters 5 onward (the space and the count) turn red.
        int start = unattenStr.indexOf(": ");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start + 1, unattenStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_item_atten_unatten.setText(spannableString);
        String attenStr = "出勤人数: " + data.attendance;
        SpannableString attenSpannableString = new SpannableString(attenStr);
        int start2 = unattenStr.indexOf(": ");
        // The present count is colored blue in the same way as the absent count above.
        attenSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0387FF")), start2 + 1, attenStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_item_atten_atten.setText(attenSpannableString);
        // Each bind replaces the listener, so a reused row posts the id of the item it now shows.
        ll_atten_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入考勤列表展示
                BusProvider.getBusInstance().post(new AttendanceDetailEevnt(data.id));
            }
        });
    }
}
