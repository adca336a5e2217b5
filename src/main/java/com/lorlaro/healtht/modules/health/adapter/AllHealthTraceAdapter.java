/*
 * Fills a list view with one row per report kind, showing today's count and, unless type is 1, a
 * line for yesterday's count with the number tinted. Each bean's key picks the row's label text
 * and the background of its colored tag strip. Items are read straight from the list passed in, so
 * changes to that list show on the next redraw.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.AllHealthTraceBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class AllHealthTraceAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<AllHealthTraceBean> resultListBeans;
    /**
     * When type is 1 the yesterday line is hidden. Any other value, including the 0 left by the
     * two-argument constructor, shows it.
     */
    int type;

    public AllHealthTraceAdapter(List<AllHealthTraceBean> resultListBeans, Context context, int type) {
        this.resultListBeans = resultListBeans;
        this.type = type;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves type at its default 0, so rows built by this adapter always show the yesterday line.
     */
    public AllHealthTraceAdapter(List<AllHealthTraceBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return resultListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and never reuses convertView, so each row is built from
        // scratch.
        View view = inflater.inflate(R.layout.item_all_health_trace, null);
        TextView tvTag = (TextView) ViewHodler.get(view, R.id.tv_tag);
        TextView tvLastDay = (TextView) ViewHodler.get(view, R.id.tv_last_day);
        TextView tvNum = (TextView) ViewHodler.get(view, R.id.tv_num);
        View view_tag = ViewHodler.get(view, R.id.view_tag);

        AllHealthTraceBean allHealthTraceBean = resultListBeans.get(position);
        if(type == 1) {
            tvLastDay.setVisibility(View.GONE);
        }else {
            tvLastDay.setVisibility(View.VISIBLE);
            String str = "昨日：" + allHealthTraceBean.yestoday_num + "人";
            SpannableString spannableString=new SpannableString(str);
            ForegroundColorSpan foreSpan=new ForegroundColorSpan(Color.parseColor("#3F80F6"));
            // The span runs from index 3 to length minus 1 and tints only the number. For example,
            // with 12 the string "昨日：12人" has length 6, so indexes 3 and 4 (the "12") turn blue,
            // while the prefix and the trailing unit keep the default color.
            spannableString.setSpan(foreSpan,3,spannableString.length()-1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLastDay.setText(spannableString);
        }

        tvNum.setText(String.valueOf(allHealthTraceBean.today_num));

        // equals is called on key, so key must not be null. A key that matches none of the four
        // values leaves the tag background and label as the layout sets them.
        if(allHealthTraceBean.key.equals("tizhong")) {
            view_tag.setBackgroundResource(R.drawable.gj_bg_corner_2_5_all_trace_item);
            tvTag.setText("体重上报");
        }else  if(allHealthTraceBean.key.equals("tiwen")) {
            view_tag.setBackgroundResource(R.drawable.gj_bg_corner_2_5_all_trace_item2);
            tvTag.setText("体温上报");
        }else  if(allHealthTraceBean.key.equals("shenti")) {
            view_tag.setBackgroundResource(R.drawable.gj_bg_corner_2_5_all_trace_item3);
            tvTag.setText("身体状况(晨午检)上报");
        }else  if(allHealthTraceBean.key.equals("shili")) {
            view_tag.setBackgroundResource(R.drawable.gj_bg_corner_2_5_all_trace_item4);
            tvTag.setText("视力上报");
        }
        return view;
    }
}
