/*
 * Shows home-page information entries with a picture, title, optional subtitle and visit count.
 * updataList swaps the backing list and refreshes, and getHomeHotBeanList returns that same list
 * object. getView inflates a new row on every call rather than reusing convertView, then loads the
 * picture with Glide. A URL ending in .gif is loaded as an animated GIF. Any other URL gets a size
 * suffix appended and is loaded as a bitmap.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.vo.GetHomeInformationResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HomeInformationAdapter extends BaseAdapter {
    Context context;
    List<GetHomeInformationResponse.HomeInformation.inforBean> homeHotBeanList;
    LayoutInflater layoutInflater;

    public HomeInformationAdapter(Context context,
                                  List<GetHomeInformationResponse.HomeInformation.inforBean> homeHotBeanList) {
        this.context = context;
        this.homeHotBeanList = homeHotBeanList;
        layoutInflater = LayoutInflater.from(context);
    }
    public void updataList(List<GetHomeInformationResponse.HomeInformation.inforBean> homeHotBeanList) {
        this.homeHotBeanList = homeHotBeanList;
        notifyDataSetChanged();
    }
    public List<GetHomeInformationResponse.HomeInformation.inforBean> getHomeHotBeanList() {
        return homeHotBeanList;
    }

    @Override
    public int getCount() {
        return homeHotBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeHotBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(
                R.layout.item_list_home_information, null);
        ImageView img = (ImageView) ViewHodler.get(view,
                R.id.iv_home_infor_img);
        TextView text_title = (TextView) ViewHodler.get(view, R.id.tv_home_infor_title);
        TextView text_content = (TextView) ViewHodler.get(view, R.id.tv_home_infor_content);
        TextView tv_looks_num = (TextView) ViewHodler.get(view, R.id.tv_looks_num);

        GetHomeInformationResponse.HomeInformation.inforBean bean = homeHotBeanList.get(position);
        // Both views start visible; text_content is hidden again below when there is no subtitle.
        img.setVisibility(View.VISIBLE);
        text_content.setVisibility(View.VISIBLE);

        // main_picture_url must be non-null. Lower-casing it lets ".GIF" match as well.
        if (bean.main_picture_url.toLowerCase().endsWith(".gif")) {
            // asGif keeps the animation, and DiskCacheStrategy.ALL caches both the downloaded
            // source and the resized result on disk.
            Glide.with(context).
                    load(bean.main_picture_url).
                    asGif().
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }else {
            // Only non-GIF pictures get the suffix from CommonUtils.getOSSImagePath(400, 800); GIF
            // URLs are loaded unchanged.
            String url = bean.main_picture_url+ CommonUtils.getOSSImagePath(400, 800);
            // asBitmap forces a single static frame for these URLs.
            Glide.with(context).
                    load(url).
                    asBitmap().
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }

        // The visit count is followed by a fixed suffix, so a count of 12 shows as "12 次浏览".
        tv_looks_num.setText(bean.visited_num+" 次浏览");
        // A null or empty subtitle clears the text and hides the line with GONE, so the title
        // takes its space.
        if (StringUtils.isEmpty(bean.sub_title)){
            text_content.setText("");
            text_content.setVisibility(View.GONE);
        }else{
            text_content.setVisibility(View.VISIBLE);
            text_content.setText(bean.sub_title);
        }
        text_title.setText(bean.title);

        return view;
    }

}
