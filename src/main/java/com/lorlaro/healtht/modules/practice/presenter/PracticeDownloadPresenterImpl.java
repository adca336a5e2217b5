/*
 * Connects IPracticeDownloadView to an IPracticeDownloadModel for practice mp3 files. Network
 * downloads report back through TransactionListener callbacks, and each carries a caller-supplied
 * tag that returns with its result so the view can match results to requests. Record lookups and
 * inserts are given this presenter's Handler instead of a listener. mp3existsSync skips the
 * Handler and returns the record to the caller, and cancleTag forwards a cancel for a tag to the
 * model.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import android.os.Handler;
import android.os.Message;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.model.IPracticeDownloadModel;
import com.lorlaro.healtht.modules.practice.model.PracticeDownloadModelImpl;
import com.lorlaro.healtht.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.healtht.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.healtht.modules.practice.vo.request.PracticeDownloadRequest;

public class PracticeDownloadPresenterImpl extends BasePresenter<IPracticeDownloadView> implements IPracticeDownloadPresenter {

    /**
     * Assigned in initModel; every method here delegates to it.
     */
    private IPracticeDownloadModel iPracticeDownloadModel;

    public PracticeDownloadPresenterImpl(IPracticeDownloadView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iPracticeDownloadModel = new PracticeDownloadModelImpl();
    }

    @Override
    public void downloadMp3(PracticeDownloadRequest practiceDownloadRequest, final Object tag) {
        // No onFailure is overridden, so failures get only TransactionListener's own handling and
        // the view is not told.
        iPracticeDownloadModel.downloadMp3(practiceDownloadRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request, Object tag) {
                super.onSuccess(request, tag);
                // Only the replies "ok" and "error" reach the view, and any other string produces
                // no callback; the tag used is the listener's parameter, not the outer one.
                switch (request) {
                    case "ok":
                        // Reports the URL taken from the request, whereas downloadMp3New passes
                        // the reply text itself.
                        mView.downloadMp3Callback(practiceDownloadRequest.downloadUrl,tag);
                        break;
                    case "error":
                        mView.downloadMp3ErrorCallback(tag);
                        break;
                }
            }
        }, tag);
    }


    /**
     * 查数据库mp3文件
     *
     * @param loadMp3Request
     * @param tag
     */
    @Override
    public void mp3exists(LoadMp3Request loadMp3Request, String tag) {
        // The answer comes back later as a message on handler below.
        iPracticeDownloadModel.mp3exists(loadMp3Request, handler, tag);
    }


    /**
     * 查数据库mp3文件
     *
     * @param loadMp3Request
     * @param tag
     */
    @Override
    public DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String tag) {
        return iPracticeDownloadModel.mp3existsSync(loadMp3Request, tag);
    }

    /**
     * 插入数据库mp3文件
     * @param downloadBean
     */
    @Override
    public void mp3insert(DownloadBean downloadBean,int musicType) {
        iPracticeDownloadModel.mp3insert(downloadBean, handler,musicType);
    }

    @Override
    public void downloadMp3New(String downloadUrl, Object tag) {
        iPracticeDownloadModel.downloadMp3New(downloadUrl, new TransactionListener() {
            @Override
            public void onSuccess(String request, Object tag) {
                super.onSuccess(request, tag);
                mView.downloadMp3Callback(request,tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                super.onFailure(e, tag);
                mView.downloadMp3ErrorCallback(tag);
            }
        }, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        iPracticeDownloadModel.cancleTag(onTagCalcelListener,tag);
    }


    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the presenter, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled and other values are ignored; obj must hold a DownloadBean
            // and the data Bundle a "tag" string, or the cast fails or the tag arrives as null.
            switch (msg.what) {
                case 1:
                    DownloadBean downloadBean = (DownloadBean) msg.obj;
                    String tag = msg.getData().getString("tag");
                    mView.loadMp3Callback(downloadBean,tag);
                    break;
            }
        }
    };
}
