/*
 * Implementers handle sure for the confirming button and cancel for the declining one.
 */
package com.lorlaro.healtht.common.listener;

/**
 * 确认对话框的按钮回调
 */
public interface DialogOnClickListener {
    void sure();

    void cancel();
}
