package com.lorlaro.healtht.common.net.download;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.interfaces.IDownloadPersenter;
import com.lorlaro.healtht.interfaces.IDownloadView;

/**
 * 带进度的文件下载；进度回调到UIProgressListener，下载完成回调到view
 */
public class DownloadPresenterImpl extends BasePresenter<IDownloadView> implements IDownloadPersenter {
    private DownloadModelImpl downloadModel;

    public DownloadPresenterImpl(IDownloadView view) {
        super(view);
    }

    @Override
    public void initModel() {
        downloadModel = new DownloadModelImpl();
    }

    @Override
    public void download(String url, String fileName, UIProgressListener uiProgressListener) {
        downloadModel.download(url, fileName, uiProgressListener, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // TransactionOkHttpProgressDownloadHandler answers "ok" once the file is written
                // and "error" when the request failed.
                if ("ok".equals(result)) {
                    mView.downlaodCallback();
                }
            }
        });
    }
}
