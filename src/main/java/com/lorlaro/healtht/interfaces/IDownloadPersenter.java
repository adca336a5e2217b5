/*
 * Download contract: fetch url into fileName, reporting progress through a UIProgressListener.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

/**
 * 带进度的文件下载presenter，文件保存为fileName
 */
public interface IDownloadPersenter {
    void download(String url, String fileName, UIProgressListener uiProgressListener);
}
