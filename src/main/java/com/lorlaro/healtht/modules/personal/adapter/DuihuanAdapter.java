/*
 * Adapts a list of DuihuanBean items: each row shows the name, the integral price followed by the
 * 健康豆 unit, a remaining-stock line with the count highlighted, and a picture loaded by Glide. A
 * recycled view is reused when one is passed in, and the child views are fetched through
 * ViewHodler.get on every bind.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.bean.DuihuanBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class DuihuanAdapter extends BaseAdapter {
    private List<DuihuanBean> list;
    private LayoutInflater layoutInflater;
    private Context mContext;


    public DuihuanAdapter(List<DuihuanBean> list, Context mContext){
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
        // A new row is inflated only when no recycled view is offered. The name, price, stock and
        // image are all set below, so a reused row shows only the current bean.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_duihuan, null);
        }
        ImageView iv_gift = (ImageView) ViewHodler.get(convertView,R.id.iv_gift);
        TextView tv_shangpin = (TextView) ViewHodler.get(convertView,R.id.tv_shangpin);
        TextView tv_jiage = (TextView) ViewHodler.get(convertView,R.id.tv_jiage);
        TextView tv_shengyu = (TextView) ViewHodler.get(convertView,R.id.tv_shengyu);
        DuihuanBean bean = list.get(position);
        tv_shangpin.setText(bean.name);
        tv_jiage.setText(bean.integral + "健康豆");
        SpannableString ss = new SpannableString("剩余"+ bean.stock +"份");
        // The span starts after the two-character prefix 剩余 and stops before the trailing 份, so
        // only the stock number is coloured. For stock 15, the text 剩余15份 has length 5 and the
        // span covers indices 2 to 4.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6276")),2,ss.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        tv_shengyu.setText(ss);
        // The same placeholder image is used while loading and on error. dontAnimate turns off
        // Glide's transition when the image lands in a recycled row.
        Glide.with(mContext).load(bean.pic).asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.imageduihuanbg).error(R.mipmap.imageduihuanbg).into(iv_gift);


        return convertView;
    }
}
