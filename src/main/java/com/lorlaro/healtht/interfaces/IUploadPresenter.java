/*
 * Presenter-side upload contract: the same operations as the model without a TransactionListener.
 * Results go to the view instead, and tags identify uploads for later cancellation.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;

import java.io.File;

/**
 * 文件上传的presenter，结果回调到IUploadView
 */
public interface IUploadPresenter {
    void upload(File file, ProgressListener progressListener);

    void uploadWithTag(File file, ProgressListener progressListener, Object tag);

    void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);
}
