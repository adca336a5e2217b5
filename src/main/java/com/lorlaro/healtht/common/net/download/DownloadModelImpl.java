package com.lorlaro.healtht.common.net.download;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;

/**
 * 带进度的文件下载，文件保存在GJConstant.APP_MUSIC下
 */
public class DownloadModelImpl extends BaseModel {

    public void download(String url, String fileName, ProgressListener progressListener, TransactionListener listener) {
        downloadAsycProgress(url, fileName, progressListener, listener);
    }

    public void downloadWithTag(String url, String fileName, ProgressListener progressListener, TransactionListener listener, Object tag) {
        downloadAsycProgressWithTag(url, fileName, progressListener, listener, tag);
    }
}
