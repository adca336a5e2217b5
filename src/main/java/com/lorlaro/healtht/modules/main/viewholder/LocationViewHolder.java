/*
 * Shows one address choice in a location list. statu decides whether the detail line shows and
 * whether the address is highlighted. Both lines go to LocationTextView with the search keyword,
 * and a check image marks the selected item.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.LocationTextView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.LocationBean;

public class LocationViewHolder extends BaseViewHolder<LocationBean> {

    LocationTextView tv_address, tv_address_detail;
    ImageView image_check;

    public LocationViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_address = $(R.id.tv_address);
        tv_address_detail = $(R.id.tv_address_detail);
        image_check = $(R.id.image_check);
    }

    @Override
    public void setData(LocationBean data) {
        super.setData(data);
        // statu 为 0 时显示详细地址，其余状态只显示地址，1 时地址高亮
        tv_address.setTextColor(Color.parseColor("#333333"));
        // statu 2 and 3 behave the same. A value outside 0 to 3 sets no visibility, so the row
        // keeps whatever its previous bind left.
        if (data.statu == 0) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.VISIBLE);
        } else if (data.statu == 1) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.GONE);
            tv_address.setTextColor(Color.parseColor("#6583FF"));
        } else if (data.statu == 2) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.GONE);
        } else if (data.statu == 3) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.GONE);
        }
        // A null address or detail becomes an empty string before it reaches setTextString; the
        // keyword is passed unchanged.
        tv_address.setTextString(data.address == null ? "" : data.address, data.keyWord);
        tv_address_detail.setTextString(data.address_detail == null ? "" : data.address_detail, data.keyWord);

        if (data.is_select) {
            image_check.setVisibility(View.VISIBLE);
        } else {
            image_check.setVisibility(View.GONE);
        }
    }
}
