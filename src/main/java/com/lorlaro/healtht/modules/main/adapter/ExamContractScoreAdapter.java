/*
 * Fills a list with per-class score summaries from Contract entries, and each row shows the class
 * name and the avg_score, max_score and min_score fields unchanged. Row views are recycled, with a
 * holder kept in the view's tag, so lookups happen only when a row is first inflated. The list is
 * given once in the constructor and never replaced.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ExamContractBean.Contract;

import java.util.List;

public class ExamContractScoreAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Contract> contractList;

    /**
     * Holds one row's four TextViews; it shares its inner class name with ExamContractNumAdapter's
     * holder but is a separate type.
     */
    public class contractNumViewHolder {
        public TextView className;
        public TextView aver;
        public TextView top;
        public TextView down;
    }

    /**
     * data is kept by reference and must be non-null for getCount.
     */
    public ExamContractScoreAdapter(Context context, List<Contract> data) {
        inflater = LayoutInflater.from(context);
        contractList = data;
    }


    @Override
    public int getCount() {
        return contractList.size();
    }

    @Override
    public Object getItem(int position) {
        return contractList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        contractNumViewHolder holder;
        if (convertView == null) {
            holder = new contractNumViewHolder();
            convertView = inflater.inflate(R.layout.item_class_score_contract, null);
            holder.className = (TextView) convertView.findViewById(R.id.tv_item_class_score_class);
            holder.aver = (TextView) convertView.findViewById(R.id.tv_item_class_score_aver);
            holder.top = (TextView) convertView.findViewById(R.id.tv_item_class_score_top);
            holder.down = (TextView) convertView.findViewById(R.id.tv_item_class_score_down);
            convertView.setTag(holder);
        } else {
            holder = (contractNumViewHolder) convertView.getTag();
        }

        // avg_score, max_score and min_score go to the aver, top and down views, in that order.
        Contract contract = contractList.get(position);
        holder.className.setText(contract.class_name);
        holder.aver.setText(contract.avg_score);
        holder.top.setText(contract.max_score);
        holder.down.setText(contract.min_score);
        return convertView;


    }

}
