/*
 * Feeds a list view with one row per DegreeShiliAnalysisBean. getView puts the bean's color on a
 * CircleView and writes a line made of the bean's text, then its rate followed by "%，共", then the
 * count followed by "人". Only the count is styled: bold, and blue when above zero or grey
 * otherwise. Its position is worked out from the lengths of the text and the rate. The list passed
 * in is kept as is, so getCount and getView read it directly.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.DegreeShiliAnalysisBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

/**
 * 类名：ShiliAnalysisAdapter
 */

public class ShiliAnalysisAdapter extends BaseAdapter {
    /**
     * The caller's list, not a copy; row positions index straight into it.
     */
    private List<DegreeShiliAnalysisBean> list;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public ShiliAnalysisAdapter(List<DegreeShiliAnalysisBean> list, Context context) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent; a recycled view skips this step, which is why the color
            // and the text are set again on every call.
            view = layoutInflater.inflate(R.layout.item_shili_analysis, null);
        }

        CircleView circleView = ViewHodler.get(view, R.id.circle_view);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);

        DegreeShiliAnalysisBean bean = list.get(i);
        circleView.setColor(bean.color);

        StringBuilder text = new StringBuilder();
        // The count is printed from this int rather than from the raw string, so the span length
        // below uses String.valueOf(num) to match what actually appears.
        int num = StringUtils.parseInt(bean.num);
        // A null rate is shown as "0", which keeps rate.length() in the offsets equal to what was
        // appended.
        String rate = bean.rate == null ? "0" : bean.rate;

        text.append(bean.text)
                .append(rate)
                .append("%")
                .append("，")
                .append("共")
                .append(num)
                .append("人");
        // 人数从 text + rate + "%，共"（3个字符）之后开始
        SpannableString spannableString = new SpannableString(text.toString());
        // Blue for a positive count, grey for zero or a negative one.
        int numColor = num > 0 ? Color.parseColor("#408CFF") : Color.parseColor("#C9C4C4");
        // The span starts at the text, the rate and "%，共" and runs for the printed count's length. For
        // example, text "近视", rate "12.5" and num "30" give start 2+4+3=9 and end 11, which covers
        // "30".
        spannableString.setSpan(new ForegroundColorSpan(numColor), bean.text.length()+rate.length()+3, bean.text.length()+rate.length()+ 3 + String.valueOf(num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), bean.text.length()+rate.length()+3, bean.text.length()+rate.length() + 3 +String.valueOf(num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);

        return view;
    }
}
