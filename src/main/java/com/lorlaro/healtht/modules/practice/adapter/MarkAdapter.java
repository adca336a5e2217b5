/*
 * Adapter that shows a list of strings, one per row in the item_mark_pingfen layout. updateList
 * replaces the list and redraws.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MarkAdapter extends BaseAdapter {

    private List<String> markBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference, not copied, so later changes to it show up on the next
     * redraw.
     */
    public MarkAdapter(List<String> unitBeans, Context context) {
        this.markBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return markBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return markBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<String> unitBeans) {
        this.markBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_mark_pingfen, null);
        TextView tv_mark = ViewHodler.get(convertView, R.id.tv_mark);
        String eBookUnitBean = markBeans.get(position);
        // Entries that StringUtils.isEmpty accepts skip setText, so that row keeps whatever text
        // the freshly inflated layout defines.
        if (!StringUtils.isEmpty(eBookUnitBean)){
            tv_mark.setText(eBookUnitBean);
        }
        return convertView;
    }

}
