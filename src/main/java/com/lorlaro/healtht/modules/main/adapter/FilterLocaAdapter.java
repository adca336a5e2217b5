/*
 * Binds a list of LabelBean items into label tiles for an adapter-backed list or grid view. Each
 * tile's background and text color come from two flags on the bean, enabled and selected, and a
 * disabled bean gets the disabled style whatever its selected flag says. The caller owns the list,
 * and updataLabel swaps in a new list and asks the view to redraw.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.LabelBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class FilterLocaAdapter extends BaseAdapter {


    /**
     * Public and held by reference, so outside code can read or change the same list the adapter
     * draws from.
     */
    public List<LabelBean> list;
    public Context mContext;
    private LayoutInflater layoutInflater;

    public FilterLocaAdapter(Context context, List<LabelBean> list) {
        this.mContext = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public List<LabelBean> getList() {
        return list;
    }

    /**
     * Stores the given reference rather than a copy, so later changes to the caller's list appear
     * at the next redraw.
     */
    public void updataLabel(List<LabelBean> list) {
        this.list = list;
        notifyDataSetChanged();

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
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grow_up_label, null);
        }

        LinearLayout linearLayout = ViewHodler.get(convertView, R.id.item_ll_grow_up_bg);
        TextView tv = ViewHodler.get(convertView, R.id.item_tv_label);
        LabelBean bean = list.get(position);

        // Names of six or more characters drop to 8sp: for example "ABCDEF" has length 6 and gets
        // 8sp, while "ABCDE" gets 12sp.
        if (bean.name.length() >= 6) {
            tv.setTextSize(8f);
        } else {
            tv.setTextSize(12f);
        }

        // Every branch sets both background and text color, so a recycled view never keeps the
        // style of the label it showed before.
        if (bean.enable) {

            if (bean.isSelected) {
                linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_checked));
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_no_checked));
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_grow_deep));
            }
        } else {
            // 不可用
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_unenable));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_deep));
        }
        tv.setText(bean.name);
        return convertView;
    }


}
