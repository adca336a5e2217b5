/*
 * Adapts a list of GetJKDBean tasks. Each row shows the task name and icon, a status button whose
 * text and colours depend on status and name, and a reward text whose layout differs for a few
 * task names matched exactly. Clicking the status button passes the row's bean to an optional
 * ClickGotoDone registered through setClickGotoDone.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.bean.GetJKDBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class GetJKDAdapter extends BaseAdapter {
    private List<GetJKDBean> list;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * These are tv_jkd's layout colours, captured when a row is first inflated. Some branches
     * below force a fixed orange and others restore these defaults, so a recycled row does not
     * keep the orange. The field stays null until some row has been inflated.
     */
    private ColorStateList jkdDefaultColors;


    public GetJKDAdapter(List<GetJKDBean> list, Context mContext){
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_personal_get_jkd, null);
            jkdDefaultColors = ((TextView) view.findViewById(R.id.tv_jkd)).getTextColors();
        }else{
            view = convertView;
        }
        TextView tv_name = (TextView) ViewHodler.get(view, R.id.tv_name);
        TextView tv_jkd = (TextView)ViewHodler.get(view, R.id.tv_jkd);
        TextView tv_jiankandou = (TextView) ViewHodler.get(view, R.id.tv_jiankandou);
        TextView tv_status = (TextView)ViewHodler.get(view, R.id.tv_status);
        View line = ViewHodler.get(view, R.id.line);
        ImageView iv_type = (ImageView)ViewHodler.get(view, R.id.iv_type);

        final GetJKDBean bean = list.get(position);
        tv_name.setText(bean.name);
        iv_type.setImageResource(bean.res);

        // Status 1 means done and gets a grey label. Any other value gets a blue action label
        // whose wording depends on the exact task name.
        if(bean.status == 1){
            tv_status.setText("已完成");
            tv_status.setTextColor(Color.parseColor("#ACACAC"));
            tv_status.setBackgroundResource(R.drawable.gj_bg_14_grey);
        }else{
            if("每日签到".equals(bean.name)){
                tv_status.setText("去签到");
            }else if("每日运动步数".equals(bean.name)){
                tv_status.setText("去计步");
            }else{
                tv_status.setText("去完成");
            }
            tv_status.setTextColor(Color.parseColor("#268DFF"));
            tv_status.setBackgroundResource(R.drawable.gj_bg_14_blue);
        }

        // The reward text is chosen by exact task name. Unmatched names fall to the last branch:
        // bean.num in orange plus a separate 健康豆 label.
        if("每日运动步数".equals(bean.name)){
            tv_jiankandou.setVisibility(View.GONE);
            SpannableString ss = new SpannableString(bean.num);
            ForegroundColorSpan span_red0 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
            ForegroundColorSpan span_red1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
            ForegroundColorSpan span_red2 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
            // The spans assume bean.num has one character before the condition, three between the
            // condition and min_num, and four between min_num and max_num. With a condition of
            // length 4 and a min_num of length 2, they cover indices 1–5, 8–10 and from 14 for
            // max_num's length.
            ss.setSpan(span_red0,1,1 + bean.condition.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(span_red1,4 + bean.condition.length(),4 + bean.condition.length() + bean.min_num.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(span_red2,8 + bean.condition.length() + bean.min_num.length(),8 + bean.condition.length() + bean.min_num.length() + bean.max_num.length() ,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // This restores the layout's colour, since a recycled view may still carry the orange
            // set by another branch.
            if(jkdDefaultColors != null){
                tv_jkd.setTextColor(jkdDefaultColors);
            }
            tv_jkd.setText(ss);
        }else if("每日动态发布".equals(bean.name)){
            tv_jiankandou.setVisibility(View.VISIBLE);
            tv_jkd.setTextColor(Color.parseColor("#F5A623"));
            tv_jkd.setText(bean.num);
            SpannableString ss = new SpannableString("健康豆，被选入精选+" + StringUtils.parseInt(bean.condition) );
            // Index 9 is just past the nine-character prefix, so the span colours the plus sign
            // and the number. For a condition of 20, the 12-character text is coloured from 9 to
            // 12, covering +20.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")),9,ss.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_jiankandou.setText(ss);
        }else if("每月评估脊柱状况".equals(bean.name)){
            tv_jiankandou.setVisibility(View.GONE);
            SpannableString ss = new SpannableString("关注脊柱健康，" + bean.num + "健康豆");
            // The prefix 关注脊柱健康， is seven characters long, so the span from 7 covers exactly
            // bean.num.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")),7,7 + bean.num.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if(jkdDefaultColors != null){
                tv_jkd.setTextColor(jkdDefaultColors);
            }
            tv_jkd.setText(ss);
        }else{
            tv_jiankandou.setVisibility(View.VISIBLE);
            tv_jiankandou.setText("健康豆");
            tv_jkd.setTextColor(Color.parseColor("#F5A623"));
            tv_jkd.setText(bean.num);
        }
        // The divider under the last row is hidden. Both branches set visibility because row views
        // are recycled.
        if(position == list.size() - 1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so the captured bean is the one currently shown in
        // this recycled view. A click before setClickGotoDone is called does nothing.
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickGotoDone != null){
                    clickGotoDone.clickDone(bean);
                }
            }
        });
        return view;
    }

    private ClickGotoDone clickGotoDone;

    public void setClickGotoDone(ClickGotoDone clickGotoDone) {
        this.clickGotoDone = clickGotoDone;
    }

    public interface ClickGotoDone{
        void clickDone(GetJKDBean bean);
    }
}
