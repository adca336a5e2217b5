/*
 * Fills a list of health-index analysis rows, each showing a category name, a count, a percentage
 * label and a progress bar. getView reuses convertView when it is supplied and rebinds all four
 * views from the HealthExponentAllBean at that position. num and rate arrive as strings and are
 * parsed through StringUtils.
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
import com.lorlaro.healtht.modules.health.bean.HealthExponentAllBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

//健康指数分析表
public class HealthExponentAllAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * The constructor stores the caller's list as is, so later changes to it need
	 * notifyDataSetChanged.
	 */
	private List<HealthExponentAllBean> list;
    private LayoutInflater layoutInflater;
 
    public HealthExponentAllAdapter(List<HealthExponentAllBean> list,Context context) {
    	this.list = list;
        layoutInflater=LayoutInflater.from(context);
        this.mContext = context;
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
 
        // A row is inflated only when no recycled view is supplied. Every view below is rebound
        // unconditionally, so a reused row never shows stale values.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_health_exponent_all, null);
        }

        HealthExponentAllBean bean = list.get(position);
        
        TextView tv_name = (TextView)ViewHodler.get(convertView, R.id.tv_name);
        TextView tv_num = (TextView)ViewHodler.get(convertView, R.id.tv_num);
        TextView tv_rate = (TextView)ViewHodler.get(convertView, R.id.tv_rate);
        ProgressBar progress= (ProgressBar) ViewHodler.get(convertView, R.id.progress);

        tv_name.setText(bean.analysis_name==null?"": bean.analysis_name);
        // The count is parsed as a double and then truncated to an int, so num "12.7" shows as
        // "12".
        tv_num.setText(""+(int)StringUtils.parseDouble(bean.num));
        // A non-empty rate is shown verbatim with the prefix, so "35.5" becomes "占比35.5%". An
        // empty rate shows "占比0%".
        if(!StringUtils.isEmpty(bean.rate)){
            tv_rate.setText("占比"+bean.rate+"%");
        }else {
            tv_rate.setText("占比0%");
        }
        // The bar gets the rate truncated to an int, so 35.5 becomes 35. ProgressBar clamps any
        // value outside 0 to its max.
        progress.setProgress((int)StringUtils.parseDouble(bean.rate));


        return convertView;
    }
 
}
