/*
 * Adapter that lists EBookUnitMusicBean entries by musicName with two separate highlights.
 * isSelect colors the text cell, and isSelectLine colors the separate view_line view. updateList
 * replaces the list and redraws every row from the beans.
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
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitMusicBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class EBookUnitMusicAdapter extends BaseAdapter {

    private List<EBookUnitMusicBean> unitMusicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    public EBookUnitMusicAdapter(List<EBookUnitMusicBean> unitMusicBeans, Context context) {
        this.unitMusicBeans = unitMusicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, because getCount reads its size directly.
        return unitMusicBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return unitMusicBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<EBookUnitMusicBean> unitMusicBeans) {
        this.unitMusicBeans = unitMusicBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_ebook_unit_music, null);
        TextView tv_unit = ViewHodler.get(convertView, R.id.tv_unit);
        View view_line = ViewHodler.get(convertView, R.id.view_line);
        EBookUnitMusicBean eBookUnitMusicBean = unitMusicBeans.get(position);
        tv_unit.setText(eBookUnitMusicBean.musicName);
        if (eBookUnitMusicBean.isSelect) {
            tv_unit.setTextColor(Color.parseColor("#FFFFFF"));
            // The color is ARGB: alpha 0x90 (144 of 255, about 56% opaque) over the same blue used
            // for a selected line.
            tv_unit.setBackgroundColor(Color.parseColor("#90446BEC"));
        } else {
            tv_unit.setTextColor(Color.parseColor("#999999"));
            tv_unit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // isSelectLine is checked apart from isSelect, so a row can have a highlighted line
        // without a highlighted label, or the reverse.
        if (eBookUnitMusicBean.isSelectLine) {
            view_line.setBackgroundColor(Color.parseColor("#446BEC"));
        } else {
            view_line.setBackgroundColor(Color.parseColor("#c8c8c8"));
        }
        return convertView;
    }

}
