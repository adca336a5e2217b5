/*
 * Forwards a file download to the inherited BaseModel download, handing the caller's listener
 * through unchanged.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;

public class DownloadModelImpl extends BaseModel {
    public void downloadFile(String url, String fileName, TransactionListener listener) {
        download(url, fileName, listener);
    }
}
