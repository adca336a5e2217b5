/*
 * Connects an upload view to the upload model. initModel must run before any upload or cancel
 * call, because it creates the model those calls use. Each upload hands the model a
 * TransactionListener whose success branch deserializes the reply into UploadPhotoResponse and
 * passes it to the view, while its failure branch reports to the view. The tagged variant carries
 * the caller's tag into both callbacks, so the view can match each reply to its request.
 */
package com.lorlaro.healtht.common.net.upload;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.interfaces.IUploadModel;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.utils.JsonUtils;

import java.io.File;

import timber.log.Timber;

public class UploadPresenterImpl extends BasePresenter<IUploadView> implements IUploadPresenter {

    /**
     * Null until initModel runs, and every upload and cancel call dereferences it.
     */
    private IUploadModel iUploadModel;

    public UploadPresenterImpl(IUploadView baseView) {
        super(baseView);
    }

    @Override
    public void initModel() {
        this.iUploadModel = new UploadModelImpl();
    }

    @Override
    public void upload(File file, ProgressListener progressListener) {
        // This listener is built with mView and overrides the one-argument callbacks. On failure
        // it only shows a fixed message.
        iUploadModel.upload(file, progressListener, new TransactionListener(mView) {

            @Override
            public void onSuccess(String requestContent) {
                Timber.e(requestContent);
                mView.uploadCallback(JsonUtils.deserialize(requestContent, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException error) {
                mView.hideProgressFailure("上传失败");
            }
        });
    }

    @Override
    public void uploadWithTag(File file, ProgressListener progressListener, Object tag) {
        // Unlike the untagged path, this listener is built without the view and overrides the
        // callbacks that carry a tag.
        iUploadModel.uploadWithTag(file, progressListener, new TransactionListener() {
            @Override
            public void onSuccess(String requestContent, Object tag) {
                // Runs the base callback first, then gives the view the parsed response together
                // with the same tag.
                super.onSuccess(requestContent, tag);
                mView.uploadWithTagCallback(JsonUtils.deserialize(requestContent, UploadPhotoResponse.class), tag);

            }

            @Override
            public void onFailure(NetWorkException error, Object tag) {
                // Runs the base failure handling first, then tells the view which tagged upload
                // failed.
                super.onFailure(error, tag);
                mView.uploadWithTagCallbackError(tag);
            }


        }, tag);
    }

    @Override
    public void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        iUploadModel.cancleTag(onTagCalcelListener, tag);
    }
}
