/*
 * ListView adapter that shows one suggestion row per project: the project name, then a line made
 * of the key, a full-width colon and the advice, with the key and colon drawn in bold red.
 * Converted views are reused, so each call rebuilds the text.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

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
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialJianyiBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PhyscialPersonJianyiAdapter extends android.widget.BaseAdapter {
    List<PhyscialJianyiBean> detailBeanList;
    LayoutInflater layoutInflater;
    public PhyscialPersonJianyiAdapter(List<PhyscialJianyiBean> detailBeanList , Context context){
        this.detailBeanList = detailBeanList;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return detailBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return detailBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,  View view, ViewGroup viewGroup) {
        // A new row is inflated, with no parent, only when no view is offered for reuse.
        if (view == null)
            view = layoutInflater.inflate(R.layout.item_physical_record_person_jianyi , null);
        PhyscialJianyiBean detailBean = detailBeanList.get(position);
        TextView tv_project_name = ViewHodler.get(view,R.id.tv_project_name);
        TextView tv_jianyi = ViewHodler.get(view,R.id.tv_jianyi);
        tv_project_name.setText(detailBean.getName());
        // The span ends at the key length plus one so that it also covers the colon; for example,
        // the key "优秀" (length 2) styles characters 0 to 3, "优秀：", and leaves the advice plain.
        SpannableString msp = new SpannableString(detailBean.getJige() + "："+detailBean.getJianyi());
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6474")), 0, detailBean.getJige().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//key值红色显示
        msp.setSpan(new StyleSpan(Typeface.BOLD), 0, detailBean.getJige().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//key值加粗显示
        tv_jianyi.setText(msp);
        return view;
    }
}
