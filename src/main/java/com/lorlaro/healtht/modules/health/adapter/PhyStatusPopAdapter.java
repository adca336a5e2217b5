/*
 * Lists PhysicalTypeBean entries for a popup in an AdapterView, each row a CircleView in the
 * bean's color and a label joining the bean's name and count. The color is parsed directly with no
 * emptiness check, so every entry must carry a color string that Color.parseColor accepts, or
 * getView throws.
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
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PhyStatusPopAdapter extends BaseAdapter {
    List<PhysicalTypeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public PhyStatusPopAdapter(List<PhysicalTypeBean> resultListBeans, Context context) {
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
        View view = inflater.inflate(R.layout.item_phy_status_pop, null);
        CircleView circleView = ViewHodler.get(view, R.id.circle_view);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        PhysicalTypeBean bean=resultListBeans.get(position);
        circleView.setColor(Color.parseColor(bean.color));
        // The label is the name, a full-width colon, num, and then the suffix 次. For example, name
        // "A" with num 3 gives "A：3次". A null field is printed as "null" by string concatenation.
        tvContent.setText(bean.name+"："+bean.num+"次");
      

        return view;
    }

}
