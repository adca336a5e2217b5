/*
 * Item-click callback that carries only the clicked position.
 */
package com.lorlaro.healtht.interfaces;

/**
 * 只带位置的列表项点击回调
 */
public interface OnItemClickListener1 {
    void onItemClick(int position);
}
