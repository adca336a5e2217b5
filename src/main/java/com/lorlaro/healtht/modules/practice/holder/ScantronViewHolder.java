/*
 * Binds one answer-sheet section: a title derived from the question type and a grid of the values
 * of data.hashMap. Each bind builds a new BaseAdapter over a list copied from the map's values. A
 * cell whose value is -1 gets the grey unselected style, and any other value gets the green
 * selected style. Each cell shows its value as text and shows a toast with its index when tapped.
 */
package com.lorlaro.healtht.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.ScantronBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.UIHelper;
import com.fenbevel.utils.MyLogUtil;

import java.util.LinkedList;

public class ScantronViewHolder extends BaseViewHolder<ScantronBean> {
    TextView tv_scanstron_title;
    GridView gv_scantron;
    public ScantronViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_scanstron_title = (TextView) $(R.id.tv_scanstron_title);
        gv_scantron = (GridView) $(R.id.gv_scantron);
    }

    @Override
    public void setData(ScantronBean data) {
        super.setData(data);
        MyLogUtil.e(data.toString());
        // StringUtils.getMusicPracticeStr maps the numeric question type to the title text.
        String type=StringUtils.getMusicPracticeStr(data.question_type);
        tv_scanstron_title.setText(type);
        // The values are copied in the map's keySet iteration order, so the grid order follows
        // that order, not insertion.
        final LinkedList<Integer> linkedList = new LinkedList<>();
        for (Integer i: data.hashMap.keySet()){
            linkedList.add(data.hashMap.get(i));
        }
        gv_scantron.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return linkedList.size();
            }

            @Override
            public Object getItem(int i) {
                return linkedList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                // Each cell is inflated fresh with a null parent and returned as the grid cell.
                final TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_scantron_title,null);
                // A value of -1 gets the grey style and any other value the green style; for
                // example 5 is shown as green "5".
                if( linkedList.get(i) == -1){
                    textView.setTextColor(getContext().getResources().getColor(R.color.gray_shallow));
                    textView.setBackgroundResource(R.drawable.scantron_item_select);
                }else
                {
                    textView.setTextColor(getContext().getResources().getColor(R.color.green));
                    textView.setBackgroundResource(R.drawable.scantron_item_selected);
                }
                // 15dp is converted to pixels so the text size matches across screen densities.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(getContext(),15));
                textView.setText(String.valueOf(linkedList.get(i)));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showToast(getContext(),"第"+i+"被点击了");
                    }
                });
                return textView;
            }
        });
    }
}
