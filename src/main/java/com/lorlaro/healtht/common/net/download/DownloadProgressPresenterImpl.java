package com.lorlaro.healtht.common.net.download;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.interfaces.IDownloadProgressPersenter;
import com.lorlaro.healtht.interfaces.IDownloadProgressView;

/**
 * 带进度和标记的文件下载；结果连同标记回调到view
 */
public class DownloadProgressPresenterImpl extends BasePresenter<IDownloadProgressView> implements IDownloadProgressPersenter {
    private DownloadModelImpl downloadModel;

    public DownloadProgressPresenterImpl(IDownloadProgressView view) {
        super(view);
    }

    @Override
    public void initModel() {
        downloadModel = new DownloadModelImpl();
    }

    @Override
    public void downloadWithTag(String url, String fileName, UIProgressListener uiProgressListener, Object tag) {
        downloadModel.downloadWithTag(url, fileName, uiProgressListener, new TransactionListener() {
            @Override
            public void onSuccess(String result, Object tag) {
                super.onSuccess(result, tag);
                mView.downlaodWithProgressCallback(tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                super.onFailure(e, tag);
                mView.downlaodWithProgressError(tag);
            }
        }, tag);
    }
}
