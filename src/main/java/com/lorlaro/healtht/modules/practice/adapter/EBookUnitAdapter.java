/*
 * Adapter that shows each EBookUnitBean's unitName as a padded text cell. A cell is blue-filled
 * with white text when isSelect is set, and blue-outlined with blue text otherwise. updateList
 * swaps in a new list and redraws.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class EBookUnitAdapter extends BaseAdapter {

    private List<EBookUnitBean> unitBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    public EBookUnitAdapter(List<EBookUnitBean> unitBeans, Context context) {
        this.unitBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return unitBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return unitBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they do not stay the same for an item across updateList
        // calls.
        return position;
    }

    public void updateList(List<EBookUnitBean> unitBeans) {
        this.unitBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_ebook_unit, null);
        TextView tv_unit = ViewHodler.get(convertView, R.id.tv_unit);
        EBookUnitBean eBookUnitBean = unitBeans.get(position);
        tv_unit.setText(eBookUnitBean.unitName);
        // Padding is 2dp left and right and 3dp top and bottom, converted to pixels through
        // DisplayUtil.dp2px for this adapter's context. It is set in code after inflating, so it
        // replaces the padding the layout gave the cell.
        tv_unit.setPadding(DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context,3),
                DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context,3));
        // The look depends only on the bean. Changing isSelect and then calling updateList or
        // notifyDataSetChanged is what changes it.
        if (eBookUnitBean.isSelect) {
            tv_unit.setBackgroundResource(R.drawable.bg_round_blue);
            tv_unit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tv_unit.setBackgroundResource(R.drawable.border_blue);
            tv_unit.setTextColor(Color.parseColor("#446BEC"));
        }
        return convertView;
    }

}
