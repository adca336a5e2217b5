package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.base.IBaseView;

/**
 * 带进度的文件下载view
 */
public interface IDownloadView extends IBaseView {
    //下载完成
    void downlaodCallback();
}
