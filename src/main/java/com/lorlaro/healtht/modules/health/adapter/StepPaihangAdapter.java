/*
 * Feeds an AdapterView with ranking rows built from the RankDataBean entries in resultListBeans.
 * getCount, getItem and getView all read that public list directly, so whatever it holds when the
 * widget asks is what appears. getView inflates item_step_paihang for a row, fills the name and
 * step count, then chooses the rank display by position: the first three rows get a medal image
 * and a title, and every later row gets its rank number.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.response.GetStepDetailResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class StepPaihangAdapter extends BaseAdapter {

    /**
     * The only data source, read on every getCount, getItem and getView call; the constructor
     * keeps the caller's list object itself.
     */
    public List<GetStepDetailResponse.DataBean.RankDataBean> resultListBeans;

    Context context;

    LayoutInflater inflater;

    public StepPaihangAdapter(List<GetStepDetailResponse.DataBean.RankDataBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Triggers a redraw, and the rows are rebuilt from resultListBeans, so that list's current
     * contents are what shows afterwards.
     */
    public void addAll(List<GetStepDetailResponse.DataBean.RankDataBean> list) {
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.resultListBeans.size();
    }

    public Object getItem(int position) {
        return this.resultListBeans.get(position);
    }

    /**
     * The position doubles as the id, so ids run from 0 to getCount() - 1.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh row and every view below is set
        // for that row alone.
        View view = this.inflater.inflate(R.layout.item_step_paihang, null);
        GetStepDetailResponse.DataBean.RankDataBean bean = this.resultListBeans.get(position);
        ImageView paihangImage = ViewHodler.get(view, R.id.image_paihang);
        ImageView headImage = ViewHodler.get(view, R.id.image_head);
        TextView paihangText = ViewHodler.get(view, R.id.tv_paihang);
        TextView nameText = ViewHodler.get(view, R.id.tv_name);
        TextView contentText = ViewHodler.get(view, R.id.tv_content);
        TextView stepText = ViewHodler.get(view, R.id.tv_step);


        // When StringUtils.isEmpty reports the name empty, an empty string is shown in its place.
        String stu_name = StringUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        nameText.setText(stu_name);
        // A non-empty count gets the 步 suffix, so "1200" shows as "1200步"; an empty one shows a
        // bare "0".
        String stepStr = StringUtils.isEmpty(bean.getSteps()) ? "0" : bean.getSteps() + "步";
        stepText.setText(stepStr);

            // Positions 0 to 2 show medal images image_paihang_1 to image_paihang_3 with a fixed
            // title in contentText, hide the number text and colour the steps #F6A532; every
            // branch sets the visibility of all three rank views.
            if (position == 0) {
                paihangImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                paihangText.setVisibility(View.GONE);
                paihangImage.setBackgroundResource(R.mipmap.image_paihang_1);
                contentText.setText("运动之星");
                stepText.setTextColor(Color.parseColor("#F6A532"));
            } else if (position == 1) {
                paihangImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                paihangText.setVisibility(View.GONE);
                paihangImage.setBackgroundResource(R.mipmap.image_paihang_2);
                contentText.setText("运动楷模");
                stepText.setTextColor(Color.parseColor("#F6A532"));
            } else if (position == 2) {
                paihangImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                paihangText.setVisibility(View.GONE);
                paihangImage.setBackgroundResource(R.mipmap.image_paihang_3);
                contentText.setText("最佳运动员");
                stepText.setTextColor(Color.parseColor("#F6A532"));
            } else {
                // From position 3 on, the medal and title are hidden and the rank reads position +
                // 1, so position 3 shows "4", with steps in #476EEC.
                paihangImage.setVisibility(View.GONE);
                paihangText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);
                paihangText.setText(String.valueOf(position + 1));
                stepText.setTextColor(Color.parseColor("#476EEC"));
            }
            // Every row, whatever its rank, hands its head_img value and headImage to
            // CommonUtils.load_head.
            CommonUtils.load_head(this.context, bean.getHead_img(), headImage);
        return view;
    }
}
