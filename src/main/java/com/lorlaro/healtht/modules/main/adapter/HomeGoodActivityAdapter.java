/*
 * Lists ActivityingListBean entries with a hot count, description, time range and an optional
 * picture loaded through Fresco. getView turns the start and end values from seconds into
 * milliseconds before formatting them and joins them into one time label. For the picture it uses
 * an auto-playing controller when the URL ends in .gif and a plain image URI otherwise. It hides
 * the picture when there is no URL.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ActivityingListBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HomeGoodActivityAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<ActivityingListBean> list;

    public HomeGoodActivityAdapter(List<ActivityingListBean> taskList, Context c) {
        list = taskList;
        layoutInflater = LayoutInflater.from(c);
        mContext = c;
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
        if (convertView == null) convertView = layoutInflater.inflate(R.layout.item_home_good_activity, null);
        TextView taskTitle = ViewHodler.get(convertView, R.id.tv_hot_num);
        TextView tv_content = ViewHodler.get(convertView, R.id.tv_content);
        TextView tv_time = ViewHodler.get(convertView, R.id.tv_time);
        SimpleDraweeView image = ViewHodler.get(convertView, R.id.image);
        ActivityingListBean bean = list.get(position);
        // Converted to a String first, because setText(int) would treat an int as a string
        // resource id.
        taskTitle.setText(String.valueOf(bean.getHot_num()));
        tv_content.setText(bean.getContent()==null?"":bean.getContent());

        // The stored times are seconds; multiplying by the long 1000L gives milliseconds without
        // int overflow, so 86,400 becomes 86,400,000.
        String sTime = CommonUtils.parseDateTime8(StringUtils.parseLong(bean.getStime()) * 1000L);
        String eTime = CommonUtils.parseDateTime8(StringUtils.parseLong(bean.getEtime()) * 1000L);
        // The fixed label prefix is followed by the start and end times joined by a dash.
        String time = "活动时间：" + sTime + "—" + eTime;
        tv_time.setText(time);
        // With no URL the image is set to GONE so the row collapses; the else branch restores
        // VISIBLE for recycled rows.
        if (StringUtils.isEmpty(bean.getImg_url())){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(bean.getImg_url());
            // The match is case-insensitive, so ".GIF" also counts, but a URL with a query string
            // after the extension falls through to setImageURI.
            if (bean.getImg_url().toLowerCase().endsWith(".gif")){
                // A controller with auto-play is needed so the animation starts once loaded;
                // setImageURI alone does not start it.
                DraweeController draweeController  = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                image.setController(draweeController);
            }else {
                image.setImageURI(uri);
            }
        }
        return convertView;
    }
}
