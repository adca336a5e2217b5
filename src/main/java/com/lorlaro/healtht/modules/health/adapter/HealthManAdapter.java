/*
 * Backs an AdapterView with a list of HealthManProjectBean items, drawing each as a labelled tile
 * whose colors and arrow icon depend on the item's project_status. getView reads the bean at the
 * requested position, styles the row, and wires a tap on the tile background to post a
 * HealthProjectItemClickEvent on the shared event bus. The type given at construction is not used
 * for display. It only travels with each posted event, so subscribers can tell which list the tap
 * came from.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.HealthProjectItemClickEvent;
import com.lorlaro.healtht.modules.health.bean.HealthManProjectBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthManAdapter extends BaseAdapter {
    List<HealthManProjectBean> resultListBeans;
    Context context;
    LayoutInflater inflater;
    int type;

    public HealthManAdapter(List<HealthManProjectBean> resultListBeans, Context context,int type) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        this.type=type;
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
        // Ids are simply positions, so they change when items are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call without a parent, so no styling from an earlier item
        // can carry over into this one.
        View view = inflater.inflate(R.layout.item_health_man, null);
        RelativeLayout rlBg = ViewHodler.get(view, R.id.rl_bg);
        ImageView imageNext = ViewHodler.get(view, R.id.image_next);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final HealthManProjectBean resultListBean = resultListBeans.get(position);
        tvContent.setText(resultListBean.project_name == null ? "" : resultListBean.project_name);
        // project_status is parsed through StringUtils.parseInt once per branch test. Values other
        // than 0, 1 or 2 leave the layout's default colors and arrow visibility untouched.
        if (StringUtils.parseInt(resultListBean.project_status)==1){
            imageNext.setVisibility(View.GONE);
            rlBg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
            tvContent.setTextColor(Color.parseColor("#5CA1FF"));

        }else if (StringUtils.parseInt(resultListBean.project_status)==2){
            tvContent.setTextColor(Color.parseColor("#ffffff"));
            imageNext.setVisibility(View.VISIBLE);
            rlBg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_error);
            
        }else if (StringUtils.parseInt(resultListBean.project_status)==0){
            tvContent.setTextColor(Color.parseColor("#5CA1FF"));
            imageNext.setVisibility(View.VISIBLE);
            rlBg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);

        }

        // The listener captures this row's bean and the adapter's type, so a tap reports the item
        // bound here together with that type.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HealthProjectItemClickEvent(resultListBean,type));
            }
        });

        return view;
    }

}
