/*
 * Single-method callback for a dialog's cancel action, keyed by a string tag.
 */
package com.lorlaro.healtht.interfaces;

/**
 * 对话框取消按钮的点击回调，tag区分是哪个对话框
 */
public interface OnClickCancleListener {
    void onClickCancle(String tag);
}
