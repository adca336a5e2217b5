/*
 * Links an IDownloadView to DownloadModelImpl: initModel creates the model, download passes the
 * url and file name to it, and the listener turns each outcome into a view call. Both onSuccess
 * overloads end in downloadCallback and both onFailure overloads in downloadErrorCallback, so the
 * view cannot tell which overload fired.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.DownloadModelImpl;
import com.lorlaro.healtht.modules.practice.view.IDownloadView;

public class DownloadPresenterImpl extends BasePresenter<IDownloadView> {
    private DownloadModelImpl downloadModel;

    public DownloadPresenterImpl(IDownloadView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // download dereferences this field, so initModel must have run before any download call.
        downloadModel = new DownloadModelImpl();
    }

    public void download(String url, String fileName) {
        // Each override calls super first, keeping TransactionListener's own handling, and only
        // then notifies mView.
        downloadModel.downloadFile(url, fileName, new TransactionListener() {
            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                mView.downloadCallback();
            }

            @Override
            public void onSuccess(String msg, Object entity) {
                super.onSuccess(msg, entity);
                mView.downloadCallback();
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.downloadErrorCallback();
            }

            @Override
            public void onFailure(NetWorkException e, Object entity) {
                super.onFailure(e, entity);
                mView.downloadErrorCallback();
            }
        });
    }
}
