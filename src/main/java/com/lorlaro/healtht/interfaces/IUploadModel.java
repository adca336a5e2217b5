/*
 * Model-layer upload contract. Progress goes to a ProgressListener and completion to a
 * TransactionListener. The tag given to uploadWithTag is the same key that cancleTag takes to
 * cancel that upload, with the outcome reported to OnTagCalcelListener.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;

import java.io.File;

/**
 * 文件上传的model
 */
public interface IUploadModel {
    void upload(File file, ProgressListener progressListener, TransactionListener transactionListener);

    void uploadWithTag(File file, ProgressListener progressListener, TransactionListener transactionListener, Object tag);

    void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);
}
