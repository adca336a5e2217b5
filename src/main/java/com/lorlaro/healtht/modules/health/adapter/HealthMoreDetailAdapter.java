/*
 * Displays the project entries of a GetHealthInfoResponse as tiles in an AdapterView, reusing the
 * item_health_man layout. getView takes the bean at the position, shows its name and chooses the
 * tile style from getAnalysis_result(). Unlike HealthManAdapter, which shares this layout, no
 * click listener is attached, so these rows only display data.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthMoreDetailAdapter extends BaseAdapter {
    List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public HealthMoreDetailAdapter(List<GetHealthInfoResponse.DataBean.ProjectListBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row without a parent, so styling never carries over from a
        // previously shown item.
        View view = inflater.inflate(R.layout.item_health_man, null);
        RelativeLayout rlBg = ViewHodler.get(view, R.id.rl_bg);
        ImageView imageNext = ViewHodler.get(view, R.id.image_next);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final GetHealthInfoResponse.DataBean.ProjectListBean bean = resultListBeans.get(position);
        // A null name is shown as empty text rather than being passed to setText.
        tvContent.setText(bean.getName() == null ? "" : bean.getName());
        // A result of 1 hides the arrow and uses the normal background with blue text. A result of
        // 2 shows the arrow on the error background with white text. Any other value keeps the
        // layout's defaults.
        if (bean.getAnalysis_result()==1){
            imageNext.setVisibility(View.GONE);
            rlBg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
            tvContent.setTextColor(Color.parseColor("#5CA1FF"));

        }else if (bean.getAnalysis_result()==2){
            imageNext.setVisibility(View.VISIBLE);
            rlBg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_error);
            tvContent.setTextColor(Color.parseColor("#ffffff"));
            
        }

        return view;
    }

}
