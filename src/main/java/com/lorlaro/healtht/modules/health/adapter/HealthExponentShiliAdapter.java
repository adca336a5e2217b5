/*
 * Shows vision-analysis cards, each with a title, a total count with its percentage, and boy and
 * girl counts on a shadowed card background. getView builds a fresh row from
 * item_health_exponent_shili_analyze on each call. It fills the texts from the ShiliListBean at
 * that position and applies ShadowDrawable to the card layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.modules.health.bean.ShiliListBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthExponentShiliAdapter extends BaseAdapter {
    List<ShiliListBean> resultListBeans;
    Context context;
    LayoutInflater inflater;
    /**
     * Only the three-argument constructor sets this. The two-argument constructor leaves it at
     * Java's default of 0.
     */
    int type;
    public HealthExponentShiliAdapter(List<ShiliListBean> resultListBeans, Context context,int type) {
        this.resultListBeans = resultListBeans;
        this.type = type;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public HealthExponentShiliAdapter(List<ShiliListBean> resultListBeans, Context context) {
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
        // convertView is not used, so every call repeats the inflation, the view lookups and the
        // shadow setup for its row.
        View itemView = inflater.inflate(R.layout.item_health_exponent_shili_analyze, null);
        ShiliListBean bean = resultListBeans.get(position);
        LinearLayout ll_item = ViewHodler.get(itemView, R.id.ll_item);
        TextView tv_name=ViewHodler.get(itemView,R.id.tv_name);
        TextView tv_rate=ViewHodler.get(itemView,R.id.tv_rate);
        TextView tv_boy_num=ViewHodler.get(itemView,R.id.tv_boy_num);
        TextView tv_girl_num=ViewHodler.get(itemView,R.id.tv_girl_num);

        tv_name.setText(bean.getTitle());
        // The total and its rate are combined into one label, so totle_num 20 with totle_rate 40
        // shows "20(40%)".
        tv_rate.setText(bean.getTotle_num()+"("+bean.getTotle_rate()+"%)");
        tv_boy_num.setText(bean.getBoy_num());
        tv_girl_num.setText(bean.getGirl_num());

        // The two sizes are given in dp and converted through DisplayUtil.dp2px before being
        // passed, followed by the values 0 and 2. The call runs on every bind because each row
        // here is newly inflated.
        ShadowDrawable.setShadowDrawable(ll_item,  Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(context,8), Color.parseColor("#407C97B8"),  DisplayUtil.dp2px(context,5), 0, 2);
        return itemView;
    }
}
