/*
 * Callback with no arguments; JCameraView calls it only when a listener has been set.
 */
package com.lorlaro.healtht.common.views.camera.listener;

/**
 * 拍摄界面左侧按钮的点击.
 */
public interface ClickListener {
    void onClick();
}
