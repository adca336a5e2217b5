/*
 * Single-method callback fired to request deleting one list item.
 */
package com.lorlaro.healtht.interfaces;

public interface OnDeleteClickListener {
    /**
     * 删除某一项item
     */
     void onClickDelete();
}
