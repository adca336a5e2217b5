/*
 * Fills a grid of vision-analysis cells, each showing a title, a count, a percentage label and a
 * progress bar from a ShiliGirdBean. getView inflates a new cell on every call and sets the texts
 * straight from the bean's getters. The rate is converted to a number only for the progress bar.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.ShiliGirdBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

/**
 * 健康指数指数--视力分析适配器
 */
public class HealthExponentShiliGridAdapter extends BaseAdapter {
    List<ShiliGirdBean> resultListBeans;
    Context context;
    LayoutInflater inflater;
    /**
     * Only the three-argument constructor sets this. The two-argument constructor leaves it at 0.
     */
    int type;
    public HealthExponentShiliGridAdapter(List<ShiliGirdBean> resultListBeans, Context context,int type) {
        this.resultListBeans = resultListBeans;
        this.type = type;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public HealthExponentShiliGridAdapter(List<ShiliGirdBean> resultListBeans, Context context) {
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
        // A fresh cell is inflated for each position and convertView is ignored, so no state
        // carries over between positions.
        View itemView = inflater.inflate(R.layout.item_health_exponent_shili_analyze_grid, null);
        ShiliGirdBean bean = resultListBeans.get(position);
        TextView tvName = ViewHodler.get(itemView, R.id.tv_name);
        TextView tvNum = ViewHodler.get(itemView, R.id.tv_num);
        TextView tvRate = ViewHodler.get(itemView, R.id.tv_rate);
        ProgressBar progress= (ProgressBar) ViewHodler.get(itemView, R.id.progress);
        tvName.setText(bean.getTitle());
        tvNum.setText(bean.getNum());
        // The rate string is shown as is with a percent sign appended, so "12.5" shows "12.5%".
        tvRate.setText(bean.getRate()+"%");//占比

        // The rate is parsed as a float and truncated, so "12.5" gives progress 12. ProgressBar
        // clamps anything outside 0 to its max.
        progress.setProgress((int) StringUtils.parseFloat(bean.getRate()));

        return itemView;
    }
}
