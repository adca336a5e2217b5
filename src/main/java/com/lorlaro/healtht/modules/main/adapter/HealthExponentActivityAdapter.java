/*
 * Fills one card per HealthExponentBean in an adapter-backed list: a grade name, three score
 * fields, a health status and a next arrow. A score that is present shows in the highlight color
 * with its unit label visible. A missing score shows as "--" in the plain color with its unit
 * label hidden. The status text and its color come from the bean, and the arrow shows when the
 * bean has a health level above zero or a sports level name.
 */
package com.lorlaro.healtht.modules.main.adapter;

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
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.modules.main.bean.HealthExponentBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthExponentActivityAdapter extends BaseAdapter {


    private List<HealthExponentBean> list;

    private LayoutInflater layoutInflater;
    private Context mContext;


    public HealthExponentActivityAdapter(List<HealthExponentBean> list, Context mContext) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_health_exponent, null);
        }
        HealthExponentBean bean = list.get(position);

        ImageView imageView = ViewHodler.get(convertView, R.id.image_next);


        TextView tvFen1 = ViewHodler.get(convertView, R.id.tv_fen1);
        TextView tvFen2 = ViewHodler.get(convertView, R.id.tv_fen2);
        TextView tvFen3 = ViewHodler.get(convertView, R.id.tv_fen3);
        TextView tv_class = ViewHodler.get(convertView, R.id.tv_class);
        TextView tvStatus = ViewHodler.get(convertView, R.id.tv_status);
        TextView tv_score = ViewHodler.get(convertView, R.id.tv_score);
        TextView tvTizhiScore = ViewHodler.get(convertView, R.id.tv_tizhi_score);
        TextView tvJinshiScore = ViewHodler.get(convertView, R.id.tv_jinshi_score);


        // 添加阴影
        RelativeLayout relativeLayout = ViewHodler.get(convertView, R.id.rl_1);
        // The shadow is set up again on every bind, recycled views included.
        ShadowDrawable.setShadowDrawable(relativeLayout, Color.parseColor("#ffffff"), DisplayUtil.dp2px
                        (mContext, 8), Color.parseColor("#407C97B8"), DisplayUtil.dp2px
                        (mContext, 5), 0,
                2);

        // A null grade name becomes an empty string, so a recycled row does not keep the previous
        // grade.
        tv_class.setText(bean.grade_name == null ? "" : bean.grade_name);
        // A score counts as missing when it is empty or already "--". For example, a health_val of
        // "--" shows "--" in the plain color with tv_fen1 gone, while "85" shows in the highlight
        // color with tv_fen1 visible.
        if (!StringUtils.isEmpty(bean.getHealth_val()) && !"--".equals(bean.getHealth_val())) {
            tv_score.setText(bean.getHealth_val());
            tv_score.setTextColor(Color.parseColor("#408CFF"));
            tvFen1.setVisibility(View.VISIBLE);
        } else {
            tv_score.setText("--");
            tv_score.setTextColor(Color.parseColor("#333333"));
            tvFen1.setVisibility(View.GONE);
        }

        // Same rule for the sports score and its unit label tv_fen2.
        if (!StringUtils.isEmpty(bean.getSports_val()) && !"--".equals(bean.getSports_val())) {
            tvTizhiScore.setText(bean.getSports_val());
            tvTizhiScore.setTextColor(Color.parseColor("#408CFF"));
            tvFen2.setVisibility(View.VISIBLE);
        } else {
            tvTizhiScore.setText("--");
            tvTizhiScore.setTextColor(Color.parseColor("#333333"));
            tvFen2.setVisibility(View.GONE);
        }

        // Same rule for the vision score and its unit label tv_fen3.
        if (!StringUtils.isEmpty(bean.getVision_val()) && !"--".equals(bean.getVision_val())) {
            tvJinshiScore.setText(bean.getVision_val());
            tvJinshiScore.setTextColor(Color.parseColor("#408CFF"));
            tvFen3.setVisibility(View.VISIBLE);
        } else {
            tvJinshiScore.setText("--");
            tvJinshiScore.setTextColor(Color.parseColor("#333333"));
            tvFen3.setVisibility(View.GONE);
        }


        // The default color is reset first, so a row with no level name shows "暂无" (none yet) in
        // it, while a row with a name takes the color parsed from health_color.
        tvStatus.setTextColor(Color.parseColor("#999999"));
        if (StringUtils.isEmpty(bean.getHealth_level_name())) {
            tvStatus.setText("暂无");
        } else if (!StringUtils.isEmpty(bean.getHealth_level_name())) {
            tvStatus.setText(bean.getHealth_level_name());
            tvStatus.setTextColor(Color.parseColor(bean.getHealth_color()));
        }

        // Uses INVISIBLE rather than GONE, so the arrow keeps its space and the row layout does
        // not shift between rows with and without it.
        if (StringUtils.parseInt(bean.getHealth_level()) > 0 || !StringUtils.isEmpty(bean.getSports_level_name())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
