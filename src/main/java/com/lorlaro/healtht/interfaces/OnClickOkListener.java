/*
 * Single-method callback for a dialog's confirm action, keyed by a string tag.
 */
package com.lorlaro.healtht.interfaces;

/**
 * 对话框确定按钮的点击回调，tag区分是哪个对话框
 */
public interface OnClickOkListener {
    void onCLickOk(String tag);
}
