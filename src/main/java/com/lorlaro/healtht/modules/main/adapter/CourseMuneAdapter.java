/*
 * Lists CourseMuneBean menu entries in an AdapterView, showing each name and marking the selected
 * entry with bold text on a light blue background, while the others stay normal weight on white.
 * The entry list can be replaced with updateList, which triggers a redraw. Selection is read from
 * each bean's isSelected flag, so callers change that flag and then refresh.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.CourseMuneBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class CourseMuneAdapter extends BaseAdapter {


    private List<CourseMuneBean> muneBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list is stored by reference and must be non-null before getCount is called.
     */
    public CourseMuneAdapter(List<CourseMuneBean> musicBeans, Context context) {
        this.muneBeans = musicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return muneBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return muneBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void updateList(List<CourseMuneBean> unitMusicBeans) {
        this.muneBeans = unitMusicBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View view = layoutInflater.inflate(R.layout.item_course_mune, null);

        TextView tv_unit = ViewHodler.get(view, R.id.tv_unit);

        CourseMuneBean muneBean = muneBeans.get(position);
        tv_unit.setText(muneBean.name);

        // Text color is the same in both branches, so only the background and the font weight tell
        // selected from unselected.
        if (muneBean.isSelected) {
            tv_unit.setTextColor(Color.parseColor("#333333"));
            tv_unit.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_shallow);
            tv_unit.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            tv_unit.setTextColor(Color.parseColor("#333333"));
            tv_unit.setBackgroundResource(R.drawable.bg_corner_white);
            tv_unit.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

        return view;
    }
}
