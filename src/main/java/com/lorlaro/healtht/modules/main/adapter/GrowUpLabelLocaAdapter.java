/*
 * Shows LabelBean entries as selectable label chips and reports taps through the event bus instead
 * of a listener interface. getView styles each row from the bean's isSelected flag and attaches a
 * click listener that posts a LocaLabelChangeEvent carrying the row position. isSelected is never
 * changed here, so a chip changes colour only after its bean is updated and the view is redrawn.
 * getList returns the same list object the adapter reads, so callers can change beans in place
 * before refreshing.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.FitTextView;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.LocaLabelChangeEvent;
import com.lorlaro.healtht.modules.main.bean.LabelBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class GrowUpLabelLocaAdapter extends BaseAdapter {

    public Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Public and held by reference; its size is read on every getCount call, so it must not be
     * null while attached.
     */
    public List<LabelBean> list;

    public GrowUpLabelLocaAdapter(Context mContext, List<LabelBean> info_list) {
        this.mContext = mContext;
        this.list = info_list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public List<LabelBean> getList() {
        return list;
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when one is passed in; only new rows are inflated from
        // item_grow_up_label_local.
        if (convertView == null) convertView = layoutInflater.inflate(R.layout.item_grow_up_label_local, null);
        LinearLayout ll_grow = ViewHodler.get(convertView, R.id.item_ll_grow_up_bg);
        FitTextView tv_grwo = ViewHodler.get(convertView, R.id.item_tv_label);
        final LabelBean bean = list.get(position);
        // Both branches set the background and the colour, so a recycled row never keeps the style
        // of its previous position.
        if (bean.isSelected) {
            ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_checked));
            tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_no_checked));
            tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.blue_grow_deep));
        }
        tv_grwo.setText(bean.name);
        // A new listener replaces the old one on each bind, and it captures the position this row
        // is bound to now; a row rebound from position 2 to 5 then posts 5.
        ll_grow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(
                        new LocaLabelChangeEvent(position));
            }
        });
        return convertView;
    }
}
