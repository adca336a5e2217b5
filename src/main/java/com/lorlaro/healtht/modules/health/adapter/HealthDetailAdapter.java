/*
 * Adapter over ProjectListBean items from GetHealthInfoResponse that alternates between two row
 * layouts by position parity. addAll swaps the list contents in place and refreshes the view.
 * getView inflates item_health_detail_1 for even positions and item_health_detail_2 for odd ones,
 * then looks up the name, value and scope text views with ViewHodler.get.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthDetailAdapter extends BaseAdapter {
    List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans;
    Context context;
    LayoutInflater inflater;
    public HealthDetailAdapter(List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This empties and refills the same list instance the constructor received, so the caller's
     * list changes too. notifyDataSetChanged then makes the attached list redraw from it.
     */
    public void addAll(List<GetHealthInfoResponse.DataBean.ProjectListBean> list){
        resultListBeans .clear();
        resultListBeans .addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return resultListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // A new view is inflated on every call and convertView is not consulted. This keeps the
        // parity-based layout choice correct without declaring view types. For example, position 0
        // uses layout 1 and position 3 uses layout 2.
        if(position %2 ==0) {
            itemView =inflater.inflate(R.layout.item_health_detail_1, null);
        }else {
            itemView =inflater.inflate(R.layout.item_health_detail_2, null);
        }
        TextView tvName = ViewHodler.get(itemView, R.id.tv_name);
        TextView tvValue = ViewHodler.get(itemView, R.id.tv_value);
        TextView tvScope = ViewHodler.get(itemView, R.id.tv_scope);
        return itemView;
    }
}
