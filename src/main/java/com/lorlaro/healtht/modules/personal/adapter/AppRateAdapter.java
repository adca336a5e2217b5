/*
 * Binds a list of UseRateBean rows to a list view, showing each bean's name and a state image
 * chosen from is_conversion. Row views are recycled: a RateViewHolder is stored in the view's tag,
 * so the two child views are looked up only when a row is first inflated.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.bean.UseRateBean;

import java.util.List;

public class AppRateAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<UseRateBean> rateList;

    public AppRateAdapter(Context context, List<UseRateBean> rateList) {
        this.inflater = LayoutInflater.from(context);
        this.rateList = rateList;
    }

    @Override
    public int getCount() {
        return rateList.size();
    }

    @Override
    public Object getItem(int position) {
        return rateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RateViewHolder holder;
        if (convertView == null) {
            holder = new RateViewHolder();
            // Inflating with a null parent means the layout's root layout params are ignored, and
            // the list attaches the returned view itself.
            convertView = inflater.inflate(R.layout.item_atten_student_info, null);
            holder.attenState = (ImageView) convertView.findViewById(R.id.img_item_atten_student_state);
            holder.studentName = (TextView) convertView.findViewById(R.id.tv_item_atten_student_name);
            convertView.setTag(holder);
        } else {
            holder = (RateViewHolder) convertView.getTag();
        }
        UseRateBean rateBean = rateList.get(position);
        // Only the value 1 selects the yes image; 0 or any other value falls to the no image. Both
        // branches set a background, so a recycled row never keeps the previous row's image.
        if (rateBean.is_conversion == 1) {
            holder.attenState.setBackgroundResource(R.mipmap.atten_yes);
        } else {
            holder.attenState.setBackgroundResource(R.mipmap.atten_no);
        }
        holder.studentName.setText(rateBean.name);
        return convertView;
    }

    public class RateViewHolder {
        public TextView studentName;
        public ImageView attenState;
    }

}
