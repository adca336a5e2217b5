/*
 * Renders HealthAssessmentHomeBean questionnaire entries as cards and forwards taps, by position,
 * to an optional OnItemClickListener. getView fills the title and subtitle and shows the image
 * view only on the first row. It also attaches the click handler to the card background and
 * applies a shadow drawable to it. The listener can be set or replaced at any time, because it is
 * read when a tap happens, not when the row is bound.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.modules.main.bean.HealthAssessmentHomeBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthAssessmentAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<HealthAssessmentHomeBean> list;
    /**
     * Null until setOnItemClickListener is called; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HealthAssessmentAdapter(List<HealthAssessmentHomeBean> taskList, Context c) {
        list = taskList;
        layoutInflater = LayoutInflater.from(c);
        mContext = c;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) view = layoutInflater.inflate(R.layout.item_health_assessment_in_home, null);

        final ImageView jizhu_image = ViewHodler.get(view, R.id.image);
        final RelativeLayout fl_bg = ViewHodler.get(view, R.id.fl_bg);
        TextView tv_title = ViewHodler.get(view, R.id.tv_title);
        TextView tv_content = ViewHodler.get(view, R.id.tv_content);

        final HealthAssessmentHomeBean bean = list.get(position);
        // Null title or subtitle fields are replaced by empty strings before setText.
        tv_content.setText(bean.wenjuan_subtitle == null ? "" : bean.wenjuan_subtitle);
        tv_title.setText(bean.wenjuan_title == null ? "" : bean.wenjuan_title);
        // Only position 0 shows the image. Other rows use INVISIBLE rather than GONE, so they keep
        // the image's space and every card keeps the same layout.
        if (position == 0){
            jizhu_image.setVisibility(View.VISIBLE);
        }else {
            jizhu_image.setVisibility(View.INVISIBLE);
            Uri uri = Uri.parse(bean.wenjuan_cover==null?"":bean.wenjuan_cover);
        }

        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a listener set after the row was bound still receives
                // the click.
                if (onItemClickListener != null) onItemClickListener.itemclick(position);
            }
        });
        // Reapplied on every bind, including recycled rows. dp2px turns the 6dp values into pixels
        // for the current screen density.
        ShadowDrawable.setShadowDrawable(fl_bg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(mContext, 6), Color.parseColor("#153F3F3F"), DisplayUtil.dp2px(mContext, 6), 0, 0);
        return view;
    }

    /**
     * Callback receiving the tapped row's position, the same index getItem accepts.
     */
    public interface OnItemClickListener {
        void itemclick(int position);
    }
}
