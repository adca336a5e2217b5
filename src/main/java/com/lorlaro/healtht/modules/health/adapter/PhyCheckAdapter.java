/*
 * Presents PhysicalTypeBean entries as a checklist in an AdapterView. Each row shows the entry's
 * name with a checked or unchecked icon taken from the bean's checked flag. Nothing here changes
 * that flag, so the owner of the list must update the bean and notify the adapter for the icon to
 * change.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.PhysicalTypeBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PhyCheckAdapter extends BaseAdapter {
    List<PhysicalTypeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public PhyCheckAdapter(List<PhysicalTypeBean> resultListBeans, Context context) {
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
        View view = inflater.inflate(R.layout.item_phy_checked, null);
        ImageView imageCheck = ViewHodler.get(view, R.id.image_check);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        PhysicalTypeBean bean = resultListBeans.get(position);
        // Only 0 counts as unchecked. Any other value, such as 1 or -1, shows the checked icon.
        // The icon is set as the ImageView background, not its source image.
        if (bean.checked == 0) {
            imageCheck.setBackgroundResource(R.mipmap.image_check_no);
        } else {
            imageCheck.setBackgroundResource(R.mipmap.image_checked);
        }
        tvContent.setText(bean.name);

        return view;
    }

}
