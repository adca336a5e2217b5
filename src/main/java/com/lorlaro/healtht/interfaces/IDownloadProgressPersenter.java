/*
 * Same as a plain download but with an opaque tag, so several concurrent downloads can be told
 * apart.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

/**
 * 带进度和标记的文件下载presenter，标记随结果回调到IDownloadProgressView
 */
public interface IDownloadProgressPersenter {
    void downloadWithTag(String url, String fileName, UIProgressListener uiProgressListener, Object tag);
}
