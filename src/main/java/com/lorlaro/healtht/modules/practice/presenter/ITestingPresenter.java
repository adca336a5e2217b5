/*
 * Declares presenter calls for collecting a question and cancelling that, deleting an error
 * question, fetching one question's evaluation result, and uploading a file.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

import com.lorlaro.healtht.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.DelErrorQuestionRequest;
import com.lorlaro.healtht.modules.practice.vo.request.SingleTestResultRequest;

import java.io.File;

/**
 * lastUpload also takes a UIProgressListener that is handed on to the model, and an int position
 * that the implementation passes along as the upload's tag so results can be tied back to an item.
 */
public interface ITestingPresenter {
    /**
     * 收藏错题
     *
     * @param collectionRequest 收藏题目请求
     */
    void questionCollection(CollectionRequest collectionRequest);

    /**
     * 取消收藏错题
     *
     * @param collectionRequest 取消收藏题目请求
     */
    void questionCancelCollecction(CollectionRequest collectionRequest);

    /**
     * 删除错题
     *
     * @param delErrorQuestionRequest 删除错题请求
     */
    void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest);

    /**
     * 获取单个试题评测的结果
     *
     * @param singleTestResultRequest 获取单个试题评测的结果请求
     */
    void singleTestResult(SingleTestResultRequest singleTestResultRequest);

    /**
     * 上传图片
     *
     * @param file 需要上传的文件
     */
    void lastUpload(File file, UIProgressListener uiProgressListener, int position);
}
