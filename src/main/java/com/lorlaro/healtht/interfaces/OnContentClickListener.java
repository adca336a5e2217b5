/*
 * Single-method callback fired when an item's content area is clicked.
 */
package com.lorlaro.healtht.interfaces;

public interface OnContentClickListener {
    /**
     * 点击内容
     */
    void onContentClick();
}
