/*
 * Displays PhysicalTypeBean entries as colored status rows in an AdapterView, pairing a CircleView
 * tinted with the bean's color string with a label showing its name. getView checks both fields
 * with StringUtils.isEmpty, so an entry missing either one still renders and falls back to the
 * layout's defaults for that part.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.PhysicalTypeBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PhyStatusAdapter extends BaseAdapter {
    List<PhysicalTypeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public PhyStatusAdapter(List<PhysicalTypeBean> resultListBeans, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_phy_status, null);
        CircleView circleView = ViewHodler.get(view, R.id.circle_view);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        PhysicalTypeBean bean = resultListBeans.get(position);
        // bean.color goes through Color.parseColor, so a non-empty value must be a valid color
        // string such as "#ffffff". An empty one leaves the circle at its default color.
        if (!StringUtils.isEmpty(bean.color)) {
            circleView.setColor(Color.parseColor(bean.color));
        }
        if (!StringUtils.isEmpty(bean.name)) {
            tvContent.setText(bean.name);
        }
        return view;
    }

}
