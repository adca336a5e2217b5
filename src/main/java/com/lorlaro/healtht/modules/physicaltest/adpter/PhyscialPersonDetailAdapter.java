/*
 * ListView adapter that shows one physical test record per row: project name, time, raw result
 * with its unit, and score. Rows alternate white and grey backgrounds, and converted views are
 * reused, so each call resets every field it shows.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialPersonDetailBean;

import java.util.List;

public class PhyscialPersonDetailAdapter extends android.widget.BaseAdapter {

    List<PhyscialPersonDetailBean> detailBeanList;
    LayoutInflater layoutInflater;
    public PhyscialPersonDetailAdapter(List<PhyscialPersonDetailBean> detailBeanList , Context context){
        this.detailBeanList = detailBeanList;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return detailBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return detailBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,  View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is; a new one is inflated without a parent, so the
        // parent's layout params are not applied to it.
        if (view == null)
            view = layoutInflater.inflate(R.layout.item_physical_record_person_detail , null);
        View view_bg = com.lorlaro.healtht.utils.ViewHodler.get(view , R.id.view_bg);
        TextView tv_project_name = com.lorlaro.healtht.utils.ViewHodler.get(view,R.id.tv_project_name);
        TextView tv_date = com.lorlaro.healtht.utils.ViewHodler.get(view,R.id.tv_date);
        TextView tv_result = com.lorlaro.healtht.utils.ViewHodler.get(view,R.id.tv_result);
        TextView tv_score = com.lorlaro.healtht.utils.ViewHodler.get(view,R.id.tv_score);
        // Even positions get the white background and odd positions the grey one; for example,
        // positions 0 and 1 give white, then grey.
        if (position % 2 == 0){
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        }else {
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }
        PhyscialPersonDetailBean detailBean = detailBeanList.get(position);
        tv_project_name.setText(detailBean.project_name);
        tv_date.setText(detailBean.create_time);
        // The result and unit are joined as strings; for example, "12.5" and "s" give "12.5s".
        tv_result.setText(detailBean.init_result+detailBean.unit);
        tv_score.setText(detailBean.score);
        return view;
    }
}
