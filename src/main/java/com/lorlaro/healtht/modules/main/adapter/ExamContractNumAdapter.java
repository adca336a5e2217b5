/*
 * Fills a list with per-class exam statistics from Contract entries, one row per class. Each row
 * shows the class name and the score_num, lack_num, excellent_rate and pass_rate fields, taken
 * straight from the Contract with no formatting or computation. Rows are recycled, with a holder
 * stored in the view's tag.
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

public class ExamContractNumAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Contract> contractList;

    /**
     * Caches the five TextViews of one row so a recycled view skips the findViewById lookups.
     */
    public class contractNumViewHolder {
        public TextView className;
        public TextView realTest;
        public TextView missTest;
        public TextView prof;
        public TextView pass;
    }

    /**
     * The list is kept by reference and must be non-null. No method replaces it, so new data needs
     * a new adapter.
     */
    public ExamContractNumAdapter(Context context, List<Contract> data) {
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
            convertView = inflater.inflate(R.layout.item_class_statistics_info, null);
            holder.className = (TextView) convertView.findViewById(R.id.tv_item_class_statis_class);
            holder.realTest = (TextView) convertView.findViewById(R.id.tv_item_class_statis_realtest);
            holder.missTest = (TextView) convertView.findViewById(R.id.tv_item_class_statis_misstest);
            holder.prof = (TextView) convertView.findViewById(R.id.tv_item_class_statis_prof);
            holder.pass = (TextView) convertView.findViewById(R.id.tv_item_class_statis_pass);
            convertView.setTag(holder);
        } else {
            holder = (contractNumViewHolder) convertView.getTag();
        }

        // Each field lands in the view whose id suffix matches: score_num goes to realtest,
        // lack_num to misstest, excellent_rate to prof and pass_rate to pass.
        Contract contract = contractList.get(position);
        holder.className.setText(contract.class_name);
        holder.realTest.setText(contract.score_num);
        holder.missTest.setText(contract.lack_num);
        holder.prof.setText(contract.excellent_rate);
        holder.pass.setText(contract.pass_rate);
        return convertView;


    }

}
