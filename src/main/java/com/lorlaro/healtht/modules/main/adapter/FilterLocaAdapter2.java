/*
 * Draws LabelBean labels as filter chips in an AdapterView, shrinking the text of long names and
 * styling selected labels blue and bold. Selection lives in each bean's isSelected flag, and
 * callers change the flag or swap the whole list with updataLabel, after which the adapter
 * redraws. Views are recycled, and every style attribute is set in both branches so a reused row
 * never keeps the look of its previous label.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.LabelBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class FilterLocaAdapter2 extends BaseAdapter {
    public Context mContext;
    public List<LabelBean> list;
    private LayoutInflater layoutInflater;

    public FilterLocaAdapter2(Context context, List<LabelBean> labelBeans) {
        this.mContext = context;
        list = labelBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    public List<LabelBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws; the new list must be
     * non-null.
     */
    public void updataLabel(List<LabelBean> labelBeans) {
        list = labelBeans;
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

        return position;

    }

    /**
     * View.setBackground exists only from API 16, which is why this method carries the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grow_up_label2, null);
        }
        LinearLayout ll_grow = ViewHodler.get(convertView, R.id.item_ll_grow_up_bg);
        TextView tv_grwo = ViewHodler.get(convertView, R.id.item_tv_label);
        final LabelBean bean = list.get(position);

        // Names of six or more characters drop to 8sp and shorter ones use 12sp; for example, a
        // 5-character name gets 12 and a 6-character one gets 8. name must be non-null.
        if (bean.name.length() >= 6) {
            tv_grwo.setTextSize(8);
        } else {
            tv_grwo.setTextSize(12);
        }

        if (bean.isSelected) {
            ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gj_bg_round_blue_5));
            tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.theme_blue));
            tv_grwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_no_checked_grey));
            tv_grwo.setTextColor(Color.parseColor("#636363"));
            tv_grwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        tv_grwo.setText(bean.name);

        return convertView;

    }

}
