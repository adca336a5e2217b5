/*
 * Binds a list of LabelBeanNew entries to label chips, one item_grow_up_label row per entry. The
 * list and the canClick flag are shared state, and replacing either through setList or setCanClick
 * calls notifyDataSetChanged so every visible row is redrawn. getView sets the text size from the
 * length of the name. It takes the background and text colour from canClick first and from each
 * bean's isSelected flag second. The adapter registers no click listener, so a row's look changes
 * only after its bean or canClick changes and the view is refreshed.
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
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class GrowUpLabelAdapter extends BaseAdapter {

    public Context mContext;
    private LayoutInflater layoutInflater;
    public List<LabelBeanNew> list;
    /**
     * When false, every row uses the disabled style whatever its isSelected value; starts as true.
     */
    private boolean canClick=true;

    public GrowUpLabelAdapter(Context mContext, List<LabelBeanNew> info_list) {
        this.mContext = mContext;
        this.list = info_list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        notifyDataSetChanged();
    }

    /**
     * The new list is kept by reference, so later edits to it appear on the next refresh.
     */
    public void setList(List<LabelBeanNew> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LabelBeanNew> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the adapter is attached, since size() is called on it
        // directly.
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

        // A recycled row is reused when one is passed in, so inflation happens only for new rows.
        if (convertView == null) convertView = layoutInflater.inflate(R.layout.item_grow_up_label, null);
        LinearLayout ll_grow = ViewHodler.get(convertView, R.id.item_ll_grow_up_bg);
        TextView tv_grwo = ViewHodler.get(convertView, R.id.item_tv_label);
        final LabelBeanNew bean = list.get(position);
        // Names of six or more characters get 8sp text and shorter ones 12sp; for example, a
        // five-character name gets 12 and a six-character one gets 8. The name must be non-null.
        if (bean.name.length()>=6){
            tv_grwo.setTextSize(8);
        }else {
            tv_grwo.setTextSize(12);
        }
        tv_grwo.setText(bean.name);
        // Every branch sets both the background and the text colour, because a recycled row may
        // still carry another position's style.
        if (canClick) {
            if (bean.isSelected) {
                ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_checked));
                tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_no_checked));
                tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.blue_grow_deep));
            }
        }else {
            ll_grow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_item_not_check));
            tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.gray_deep));

        }
        return convertView;
    }
}
