/*
 * Contract for question actions during testing: adding or removing a favourite, deleting a
 * wrong-answer entry, fetching one test result, and uploading a file.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.DelErrorQuestionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.SingleTestResultRequest;

import java.io.File;

public interface ITestingModel {

    public void questionCollection(CollectionRequest collectionRequest, TransactionListener transactionListener);
    public void questionCancelCollecction(CollectionRequest collectionRequest, TransactionListener transactionListener);

    public void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest, TransactionListener transactionListener);

    public void singleTestResult(SingleTestResultRequest singleTestResultRequest, TransactionListener transactionListener);

    /**
     * The file goes with a progress listener and a completion listener, and the int tag is passed
     * along with the upload.
     */
    public void uploadWithTag(File file, UIProgressListener uiProgressListener, TransactionListener transactionListener,int tag);
}
