/*
 * Callbacks for three requests: the class student list, fetching health trace info, and uploading
 * it. Each request has a success method taking its parsed response and an error method without
 * arguments.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.modules.personal.vo.UploadResponse;

public interface IGetClassStudentView extends IBaseView {

    void studentListCallBack(ClassStudentResponse response);

    void studentListError();

    void getHealthTraceInfoCallBack(UploadResponse response);

    void getHealthTraceInfoError();

    /**
     * An upload success carries only a BaseResponse, while a fetch returns an UploadResponse.
     */
    void uploadHealthTraceInfoCallBack(BaseResponse response);

    void uploadHealthTraceInfoError();
}
