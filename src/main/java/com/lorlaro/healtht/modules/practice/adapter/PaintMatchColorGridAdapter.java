/*
 * Backs a grid of colour-match options, with one cell per MatchColorGroupOptionBean. Each cell
 * shows a text label and, when the option has a colour index, a colour swatch. getView builds the
 * label from the option's name and colour name. It turns the colour index into a colour string
 * through StringUtils and parses that string for the swatch. updateList swaps the list and
 * redraws.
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
import com.lorlaro.healtht.modules.practice.beans.MatchColorGroupOptionBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorGridAdapter extends BaseAdapter {

    private List<MatchColorGroupOptionBean> colorsBeanList;

    private Context context;
    private LayoutInflater layoutInflater;
    private int test_index;
    private int size;

    public PaintMatchColorGridAdapter(List<MatchColorGroupOptionBean> colorsBeanList, Context context, int test_index, int size) {
        this.colorsBeanList = colorsBeanList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.test_index = test_index;
        this.size = size;
    }
    @Override
    public int getCount() {
        return colorsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return colorsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<MatchColorGroupOptionBean> colorsBeanList){
        this.colorsBeanList = colorsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_paint_match_color_grid, null);
        TextView tv_color = ViewHodler.get(convertView,R.id.tv_color);;
        View v_color = ViewHodler.get(convertView,R.id.v_color);;

        final MatchColorGroupOptionBean colorsBean = colorsBeanList.get(position);

        tv_color.setVisibility(View.VISIBLE);
        // Joins name and color_name with full-width parentheses. For example, name "A" and
        // color_name "red" give "A（red）".
        tv_color.setText(colorsBean.name+"（"+colorsBean.color_name+"）");
        // An index of -1 or 0 means there is no swatch. INVISIBLE, unlike GONE, keeps the swatch's
        // space, so every cell keeps the same layout.
        if (colorsBean.color_index == -1 || colorsBean.color_index==0) {
            v_color.setVisibility(View.INVISIBLE);
        } else {
            v_color.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Any
            // index other than -1 or 0 must therefore map to a valid colour string.
            v_color.setBackgroundColor(Color.parseColor(StringUtils.getMatchColorByIndex(colorsBean.color_index)));
        }
        return convertView;
    }
}
