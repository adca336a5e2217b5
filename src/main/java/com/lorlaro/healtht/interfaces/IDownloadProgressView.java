package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.base.IBaseView;

/**
 * 带进度和标记的文件下载view
 */
public interface IDownloadProgressView extends IBaseView {
    //下载完成
    void downlaodWithProgressCallback(Object tag);

    //下载失败
    void downlaodWithProgressError(Object tag);
}
