/*
 * Handles question actions during a test. Favouriting, unfavouriting, removing a wrong-answer
 * entry and fetching one test result each pass the request to the inherited get with its own URL
 * constant, while a file goes through the inherited upload. Each method hands the caller's
 * listener through, so results arrive there rather than as return values.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.DelErrorQuestionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.SingleTestResultRequest;

import java.io.File;

public class TestingModelImpl extends BaseModel implements ITestingModel {

    /**
     * 收藏题目
     *
     * @param collectionRequest
     * @param transactionListener
     */
    @Override
    public void questionCollection(CollectionRequest collectionRequest, TransactionListener transactionListener) {
        this.get(URLs.QUESTIONCOLLECTION, collectionRequest, transactionListener);
    }

    @Override
    public void questionCancelCollecction(CollectionRequest collectionRequest, TransactionListener transactionListener) {
        // Takes the same CollectionRequest as questionCollection and differs only in the target
        // address, so one request object can both add and remove a favourite.
        this.get(URLs.DELQUESTIONCOLLECTION, collectionRequest, transactionListener);
    }


    @Override
    public void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest, TransactionListener transactionListener) {
        this.get(URLs.DELERRORQUESTION, delErrorQuestionRequest, transactionListener);
    }

    @Override
    public void singleTestResult(SingleTestResultRequest singleTestResultRequest, TransactionListener transactionListener) {
        this.get(URLs.SINGLETESTRESULT, singleTestResultRequest, transactionListener);
    }

    /**
     * 文件上传
     *
     * @param file
     * @param uiProgressListener
     * @param transactionListener
     * @param tag
     */
    @Override
    public void uploadWithTag(File file, UIProgressListener uiProgressListener, TransactionListener transactionListener, int tag) {
        // Sends the file to URLs.UPLOAD along with the progress listener, the completion listener
        // and the int tag.
        upload(file, URLs.UPLOAD, uiProgressListener, transactionListener, tag);
    }

}
