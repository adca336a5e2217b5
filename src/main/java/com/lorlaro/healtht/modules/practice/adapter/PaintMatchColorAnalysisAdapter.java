/*
 * Shows MatchColorAnalysisBean rows in an adapter-backed list. Each row is either a section
 * heading or a colour option. Every row uses the same item layout, which holds both a heading
 * block and an option block. getView shows one block and hides the other according to the bean's
 * isTitle flag. updateList swaps in a new list and notifies observers, so the list redraws from
 * the new data.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MatchColorAnswerView;
import com.lorlaro.healtht.modules.practice.beans.MatchColorAnalysisBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorAnalysisAdapter extends BaseAdapter {

    private List<MatchColorAnalysisBean> optionsBeanList;

    private Context context;
    private LayoutInflater layoutInflater;


    public PaintMatchColorAnalysisAdapter(List<MatchColorAnalysisBean> optionsBeanList, Context context) {
        this.optionsBeanList = optionsBeanList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        return optionsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the passed list itself rather than a copy, so getCount and getView read whatever that
     * list holds at the next redraw.
     */
    public void updateList(List<MatchColorAnalysisBean> optionsBeanList){
        this.optionsBeanList = optionsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row, so both blocks start as the layout defines them until the
        // branch below sets their visibility.
        convertView = layoutInflater.inflate(R.layout.item_paint_match_color_analysis_list, null);

        LinearLayout match_color_title = (LinearLayout) ViewHodler.get(convertView,R.id.match_color_title);;
        LinearLayout match_color_list = (LinearLayout) ViewHodler.get(convertView,R.id.match_color_list);
        TextView tv_title = (TextView) ViewHodler.get(convertView,R.id.tv_title);;
        TextView tv_color = (TextView) ViewHodler.get(convertView,R.id.tv_color);
        View view_title =  ViewHodler.get(convertView,R.id.view_title);;
        final MatchColorAnswerView match_color_view = (MatchColorAnswerView) ViewHodler.get(convertView,R.id.match_color_view);;


        final MatchColorAnalysisBean matchColorAnalysisBean = optionsBeanList.get(position);

        // Heading rows hide the option block with GONE, so it takes no space. title_color goes to
        // setBackgroundColor, so it must be a packed ARGB colour int, not a resource id.
        if(matchColorAnalysisBean.isTitle) {
            match_color_list.setVisibility(View.GONE);
            match_color_title.setVisibility(View.VISIBLE);
            tv_title.setText(matchColorAnalysisBean.title);
            view_title.setBackgroundColor(matchColorAnalysisBean.title_color);
        } else {
            // Option rows do the reverse. The heading block is removed from layout, and the
            // option's colour name and colour set are shown through MatchColorAnswerView.
            match_color_title.setVisibility(View.GONE);
            match_color_list.setVisibility(View.VISIBLE);
            tv_color.setText(matchColorAnalysisBean.option_color_name);
            match_color_view.setMatchColor(matchColorAnalysisBean.option_colors);
        }

        return convertView;
    }
}
