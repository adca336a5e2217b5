/*
 * Lists HomeworkAllotBean assignments with detail, start and end text. Each row stores a holder in
 * its tag, so findViewById runs only when a row is first inflated. upAllotData replaces the
 * backing list and clearData empties the current list in place; both then refresh the view.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkAllotBean;

import java.util.List;

public class HomeworkAllotAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HomeworkAllotBean> allotList;

    public HomeworkAllotAdapter(Context context, List<HomeworkAllotBean> allotList) {
        inflater = LayoutInflater.from(context);
        this.allotList = allotList;
    }

    @Override
    public int getCount() {
        return allotList.size();
    }

    @Override
    public Object getItem(int i) {
        return allotList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HomeworkAllotViewHolder holder;
        // A new row looks up its three text views once and stores them in the tag; a recycled row
        // reads them back. The tag must hold a HomeworkAllotViewHolder, or the cast fails.
        if (view == null) {
            holder = new HomeworkAllotViewHolder();
            view = inflater.inflate(R.layout.item_allot_homework, null);
            holder.detail = (TextView) view.findViewById(R.id.tv_item_allot_homework_detail);
            holder.start = (TextView) view.findViewById(R.id.tv_item_allot_homework_start);
            holder.end = (TextView) view.findViewById(R.id.tv_item_allot_homework_end);
            view.setTag(holder);
        } else {
            holder = (HomeworkAllotViewHolder) view.getTag();
        }
        HomeworkAllotBean info = allotList.get(i);
        holder.detail.setText(info.homeworkDetail);
        holder.start.setText(info.homeworkStartData);
        // The end value comes through a getter while the other two are read as fields.
        holder.end.setText(info.getHomeworkEndData());
        return view;
    }

    /**
     * This is an inner class, not a static one, so each holder also keeps a reference to its
     * adapter.
     */
    public class HomeworkAllotViewHolder {
        public TextView detail, start, end;
    }

    public void upAllotData(List<HomeworkAllotBean> allotList) {
        this.allotList = allotList;
        notifyDataSetChanged();
    }

    /**
     * clear() empties the list object itself, so any caller holding the same list sees it emptied
     * too. A null list is skipped, and the refresh still runs.
     */
    public void clearData(){
        if(allotList!=null){
            allotList.clear();
        }

        notifyDataSetChanged();
    }
}
