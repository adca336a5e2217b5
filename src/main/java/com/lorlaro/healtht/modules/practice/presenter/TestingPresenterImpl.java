/*
 * Carries question-level actions from ITestingView to ITestingModel and back: collecting a
 * question and cancelling that, deleting an error question, fetching one question's evaluation,
 * and uploading a file. Each call makes its own TransactionListener. The first three parse replies
 * with readResponse into a fresh response object, and the evaluation and the upload use
 * deserialize. The upload uses the tag-carrying callbacks, so the view learns which item a result
 * or failure belongs to. Only the evaluation and the upload override onFailure.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.ITestingModel;
import com.lorlaro.healtht.modules.practice.model.TestingModelImpl;
import com.lorlaro.healtht.modules.practice.view.ITestingView;
import com.lorlaro.healtht.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.DelErrorQuestionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.SingleTestResultRequest;
import com.lorlaro.healtht.modules.practice.vo.response.CollectionResponse;
import com.lorlaro.healtht.modules.practice.vo.response.DelErrorQuestionResponse;
import com.lorlaro.healtht.modules.practice.vo.response.SingleTestResultResponse;
import com.lorlaro.healtht.modules.practice.vo.response.UploadPhotoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

import java.io.File;

public class TestingPresenterImpl extends BasePresenter<ITestingView> implements ITestingPresenter {

    /**
     * Set in initModel and used by every action.
     */
    private ITestingModel iTestingModel;

    public TestingPresenterImpl(ITestingView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iTestingModel = new TestingModelImpl();
    }

    @Override
    public void questionCollection(CollectionRequest collectionRequest) {
        iTestingModel.questionCollection(collectionRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // No onFailure override, so a failed collect gets only TransactionListener's
                // default handling and the view gets no call.
                mView.questionCollectionCallback(JsonUtils.readResponse(new CollectionResponse(),request));
            }
        });
    }

    @Override
    public void questionCancelCollecction(CollectionRequest collectionRequest) {
        iTestingModel.questionCancelCollecction(collectionRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // Parsed into the same CollectionResponse type as collecting, but reported through
                // questionCancleCollectionCallback.
                mView.questionCancleCollectionCallback(JsonUtils.readResponse(new CollectionResponse(),request));
            }
        });
    }

    @Override
    public void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest) {
        // This listener and the evaluation's are built with mView; the collection listeners are
        // not.
        iTestingModel.delErrorQuestion(delErrorQuestionRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                mView.delErrorQuestionCallback(JsonUtils.readResponse(new DelErrorQuestionResponse(),request));
            }
        });
    }

    @Override
    public void singleTestResult(SingleTestResultRequest singleTestResultRequest) {
        iTestingModel.singleTestResult(singleTestResultRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                mView.singleTestResultCallback(JsonUtils.deserialize(request,SingleTestResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // super.onFailure is not called here, so only singleTestResultError runs on
                // failure.
                mView.singleTestResultError();
            }
        });
    }

    @Override
    public void lastUpload(File file, UIProgressListener uiProgressListener, int position) {
        // The tag given to the model is the list position, so each upload carries its own item's
        // position as tag value.
        iTestingModel.uploadWithTag(file,uiProgressListener, new TransactionListener() {
            @Override
            public void onSuccess(String request,Object tag) {
                super.onSuccess(request,tag);
                mView.lastUpload(JsonUtils.deserialize(request,UploadPhotoResponse.class),tag);
            }
            @Override
            public void onFailure(NetWorkException e,Object tag) {
                super.onFailure(e,tag);
                // Failure reports only the tag, so the view knows which upload failed.
                mView.lastUploadErrorCallback(tag);
            }
        },position);
    }
}
