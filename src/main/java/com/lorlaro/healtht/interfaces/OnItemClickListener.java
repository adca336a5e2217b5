package com.lorlaro.healtht.interfaces;

import android.view.View;
import android.widget.ImageView;

/**
 * 列表项点击回调；第三个参数是父项位置或类型
 */
public interface OnItemClickListener {
    /**
     * 点击某一项
     */
    void onItemClick(View view, int position, int parentPosition);

    /**
     * 点击某一项的连接点
     */
    void onConnectionPointClick(View view, ImageView connectionPoint, int position, int parentPosition);
}
