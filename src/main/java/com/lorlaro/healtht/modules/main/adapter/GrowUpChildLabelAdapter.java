/*
 * Shows child labels as tappable chips and turns a tap into a GrowUpChildChangeEvent, posted on
 * the shared bus with the tapped position; the adapter does not change selection itself. A
 * canClick switch, set through setCanClick, chooses between interactive blue styling keyed on
 * isSelected and a grey disabled look. The list can be replaced with updateList, and both setters
 * redraw at once.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.GrowUpChildChangeEvent;
import com.lorlaro.healtht.modules.main.bean.LabelBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class GrowUpChildLabelAdapter extends BaseAdapter {
    public Context mContext;
    public List<LabelBean.ChildLabelBean> list;
    private LayoutInflater layoutInflater;
    /**
     * Starts true, so chips are interactive until setCanClick(false) is called.
     */
    private boolean canClick = true;

    public GrowUpChildLabelAdapter(Context context, List<LabelBean.ChildLabelBean> labelBeans) {
        mContext = context;
        list = labelBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    public void updateList(List<LabelBean.ChildLabelBean> labelBeans) {
        this.list = labelBeans;
        notifyDataSetChanged();
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        notifyDataSetChanged();
    }

    public List<LabelBean.ChildLabelBean> getList() {
        return list;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grow_up_label, null);
        }
        LinearLayout ll_grow = ViewHodler.get(convertView, R.id.item_ll_grow_up_bg);
        TextView tv_grwo = ViewHodler.get(convertView, R.id.item_tv_label);
        final LabelBean.ChildLabelBean bean = list.get(position);

        // A tag_name of six or more characters gives 8sp text and a shorter one gives 12sp; for
        // example, 6 characters gives 8. tag_name must be non-null.
        if (bean.tag_name.length() >= 6) {
            tv_grwo.setTextSize(8);
        } else {
            tv_grwo.setTextSize(12);
        }

        tv_grwo.setText(bean.getTag_name());

        if (canClick) {
            if (bean.isSelected) {
                ll_grow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.border_item_checked));
                tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                ll_grow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.border_item_no_checked));
                tv_grwo.setTextColor(ContextCompat.getColor(mContext, R.color.blue_grow_deep));
            }

            // A new listener is set on each bind so it captures the current position and bean of a
            // recycled view.
            ll_grow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip that is already selected posts nothing. canClick is read
                    // again here because a listener set while clickable stays on the view until it
                    // is replaced, and the disabled branch sets none.
                    if (bean.isSelected) return;
                    if (!canClick) return;
                    BusProvider.getBusInstance().post(new GrowUpChildChangeEvent(position));
                }
            });
        } else {
            // The disabled look ignores isSelected, so a selected chip looks the same as the
            // others while clicks are off.
            ll_grow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.border_item_not_check));
            tv_grwo.setTextColor(ContextCompat.getColor(mContext,R.color.gray_deep));
        }

        return convertView;

    }

}
