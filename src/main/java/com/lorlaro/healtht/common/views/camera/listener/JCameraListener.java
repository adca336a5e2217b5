/*
 * JCameraView calls this after a photo or a kept recording; firstFrame may be null.
 */
package com.lorlaro.healtht.common.views.camera.listener;

import android.graphics.Bitmap;

/**
 * 拍摄完成: 拍照给出照片, 录像给出视频文件路径和第一帧.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
