/*
 * Fetches health-upload records for students and for teachers through GetHealthUploadModelImp and
 * forwards each parsed reply to its own view callback. Each success passes the JSON content
 * deserialized into the matching record response. Each failure passes null to that same callback,
 * so the view treats null as the error signal. Both listeners are built without the view.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.GetHealthUploadModelImp;
import com.lorlaro.healtht.modules.personal.view.GetHealthUploadView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentHealthUploadRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetStudentHealthUploadRecordResponse;
import com.lorlaro.healtht.modules.personal.vo.GetTeacherHealthUploadRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetTeacherHealthUploadRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 获取健康上传状况
 */

public class GetHealthUploadPresenterImp extends BasePresenter<GetHealthUploadView> {
    private GetHealthUploadModelImp getHealthUploadModelImp;

    public GetHealthUploadPresenterImp(GetHealthUploadView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        // Both list methods use this field, which is assigned only here, so initModel must run
        // before either call.
        getHealthUploadModelImp = new GetHealthUploadModelImp();
    }

    /**
     * 获取学生健康上传
     */
    public void schoolStudentQueQingList(GetStudentHealthUploadRecordRequest request) {
        getHealthUploadModelImp.schoolStudentQueQingList(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The student reply is parsed into GetStudentHealthUploadRecordResponse after the
                // base listener's onSuccess has run.
                mView.getStudentUploadCallBack(JsonUtils.deserialize(content,
                        GetStudentHealthUploadRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null reaches getStudentUploadCallBack, which therefore must handle a missing
                // response.
                mView.getStudentUploadCallBack(null);
            }
        });
    }

    /**
     * 获取教师健康上传
     */
    public void schoolTeacherQueQingList(GetTeacherHealthUploadRecordRequest request) {
        // Mirrors the student call with the teacher request, response type and callback; neither
        // call depends on the other's result.
        getHealthUploadModelImp.schoolTeacherQueQingList(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getTeacherUploadCallBack(JsonUtils.deserialize(content,
                        GetTeacherHealthUploadRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Teacher failures likewise arrive as null in the success callback rather than in
                // a separate error method.
                mView.getTeacherUploadCallBack(null);
            }
        });
    }
}
