/*
 * Receives download outcomes; each callback hands back the tag given at the start, so the
 * implementer can tell which download finished or failed.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;

public interface IPracticeDownloadView extends IBaseView {

    /**下载文件*/
    void downloadMp3Callback(String url, Object tag);
    /**下载文件失败*/
    void downloadMp3ErrorCallback(Object tag);
    /**下载文件*/
    @Deprecated
    void loadMp3Callback(DownloadBean bean, String tag);
}
