/*
 * Supplies the rows of the selection dialog's ListView from a list of SelectEntity. Each row shows
 * the entity's content, in blue when its id equals selectId and in black otherwise. When isTop is
 * set, the first row gets a different background, and gravity 1 aligns the text to the parent's
 * left.
 */
package com.lorlaro.healtht.common.dialog.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
    private List<SelectEntity> list;
    private Activity activity;
    public int isNullView = 0;
    public int selectId;
    public boolean isTop = true;
    /**
     * Only the value 1 changes the layout; 0 leaves the item layout's own alignment.
     */
    public int gravity = 0;


    public SelectAdapter(int gravity, int selectId, List<SelectEntity> list, Activity activity) {
        this.gravity = gravity;
        this.selectId = selectId;
        this.list = list;
        this.activity = activity;
    }

    /**
     * Leaves isTop true and gravity 0.
     */
    public SelectAdapter(int selectId, List<SelectEntity> list, Activity activity) {
        this.selectId = selectId;
        this.list = list;
        this.activity = activity;
    }

    public SelectAdapter(int selectId, boolean isTop, List<SelectEntity> list, Activity activity) {
        this.selectId = selectId;
        this.isTop = isTop;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SelectEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not entity ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectEntity selectEntity = getItem(position);
        ViewHolder viewHolder;
        View view = convertView;
        // A recycled view without the R.id.tag_select holder is inflated fresh, so the cast below
        // only ever sees ViewHolder tags.
        if (view == null || view.getTag(R.id.tag_select) == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_select, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_content = view.findViewById(R.id.tv_content);
            viewHolder.rl_item = view.findViewById(R.id.rl_item);
            view.setTag(R.id.tag_select, viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag(R.id.tag_select);
        }
        // Background and color are set on every bind, in both branches, because a recycled row may
        // carry the previous row's state.
        if (isTop && position == 0) {
            viewHolder.rl_item.setBackgroundResource(R.drawable.dialog_white_top_click);
        } else {
            viewHolder.rl_item.setBackgroundResource(R.drawable.list_click);
        }
        // Compares against the entity id, so selectId -1 matches no entity built from varargs,
        // since those ids start at 0.
        if (selectId == selectEntity.getId()) {
            viewHolder.tv_content.setTextColor(activity.getResources().getColor(R.color.blue_text));
        } else {
            viewHolder.tv_content.setTextColor(activity.getResources().getColor(R.color.text_black_color));
        }

        viewHolder.tv_content.setText(selectEntity.getContent());

        if (gravity == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.tv_content.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        return view;
    }

    private class ViewHolder {
        private RelativeLayout rl_item;
        private TextView tv_content;
    }

    public List<SelectEntity> getList() {
        return list;
    }

    /**
     * Replaces the list without notifying the ListView; call notifyDataSetChanged afterwards to
     * redraw.
     */
    public void setList(List<SelectEntity> list) {
        this.list = list;
    }
}
