/*
 * Declares presenter calls for downloading practice mp3 audio, looking up and inserting mp3
 * records, and cancelling downloads by tag; results are matched back to callers by tag.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.healtht.modules.practice.vo.request.PracticeDownloadRequest;

public interface IPracticeDownloadPresenter {
    void downloadMp3(PracticeDownloadRequest practiceDownloadRequest, Object tag);
    void mp3exists(LoadMp3Request loadMp3Request, String tag);
    /**
     * Returns the record directly, where mp3exists answers later through a view callback.
     */
    DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String tag);
    void mp3insert(DownloadBean downloadBean, int offSet);
    void downloadMp3New(final String downloadUrl, Object tag);
    void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);

}
