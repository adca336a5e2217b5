/*
 * Varargs item-click callback; caller and listener must agree on argument order.
 */
package com.lorlaro.healtht.interfaces;

/**
 * 通用列表项点击回调，参数的个数和类型由各个适配器自己决定
 */
public interface OnCommonItemClickListener {
    void setOnCommonItemClickListener(Object... objects);
}
