/*
 * Receives the outcomes of actions taken while answering questions: collecting or uncollecting a
 * question, deleting a wrong question, uploading a photo and fetching stroke-order answer images.
 * Both collect callbacks share CollectionResponse. The upload callbacks hand back the caller's
 * type object, so the implementer can tell which upload finished or failed.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.vo.response.CollectionResponse;
import com.lorlaro.healtht.modules.practice.vo.response.DelErrorQuestionResponse;
import com.lorlaro.healtht.modules.practice.vo.response.SingleTestResultResponse;
import com.lorlaro.healtht.modules.practice.vo.response.UploadPhotoResponse;

public interface ITestingView extends IBaseView {

    /**收藏*/
    void questionCollectionCallback(CollectionResponse response);

    /**取消收藏*/
    void questionCancleCollectionCallback(CollectionResponse response);

    /**删除错题*/
    void delErrorQuestionCallback(DelErrorQuestionResponse response);

    /**上传图片返回*/
    void lastUpload(UploadPhotoResponse response, Object type);
    /**上传失败*/
    void lastUploadErrorCallback(Object type);

    /**获取笔顺答案图片结果返回*/
    void singleTestResultCallback(SingleTestResultResponse response);
    /**获取笔顺答案图片结果失败*/
    void singleTestResultError();

}
