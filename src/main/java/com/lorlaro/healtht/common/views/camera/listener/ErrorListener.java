package com.lorlaro.healtht.common.views.camera.listener;

/**
 * 拍摄出错: onError 为相机打不开或录制失败, AudioPermissionError 为没有录音权限.
 */
public interface ErrorListener {
    void onError(int errCode);

    void AudioPermissionError();
}
