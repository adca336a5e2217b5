/*
 * Drives the class roster screen. It fetches the student list, reads a health-trace status and
 * uploads one, all through a single ClassStudentModelImp. Each call deserializes the JSON reply
 * into its own response type and passes it to a dedicated view callback. Each failure triggers a
 * matching error callback that takes no argument. The two health calls share UploadRequest but
 * expect different replies.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.ClassStudentModelImp;
import com.lorlaro.healtht.modules.personal.view.IGetClassStudentView;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.modules.personal.vo.UploadRequest;
import com.lorlaro.healtht.modules.personal.vo.UploadResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ClassStudentPresenterImp extends BasePresenter<IGetClassStudentView> {

    private ClassStudentModelImp mClassStudentModelImp;

    public ClassStudentPresenterImp(IGetClassStudentView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        // All three request methods depend on this one instance, which is created only here.
        mClassStudentModelImp = new ClassStudentModelImp();
    }

    /**
     * 获取学生
     */
    public void getStudents(ClassStudentRequest request) {
        mClassStudentModelImp.studentsList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The parsed ClassStudentResponse goes to the view right after the base listener
                // has seen the content.
                mView.studentListCallBack(JsonUtils.deserialize(content, ClassStudentResponse
                        .class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view learns only that the list failed; the exception itself stays with the
                // base listener.
                mView.studentListError();
            }
        });
    }

    /**
     * 获取健康状态
     */
    public void getHealthTraceInfo(UploadRequest request) {
        mClassStudentModelImp.getHealthTraceInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getHealthTraceInfoCallBack(JsonUtils.deserialize(content,
                        UploadResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthTraceInfoError();
            }
        });
    }


    /**
     * 上传健康状态
     */
    public void uploadHealthTraceInfo(UploadRequest request) {
        mClassStudentModelImp.uploadHealthTraceInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // An upload needs only the generic BaseResponse, while the read expects
                // UploadResponse for the same request type.
                mView.uploadHealthTraceInfoCallBack(JsonUtils.deserialize(content,
                        BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Upload failure has its own error callback, separate from getHealthTraceInfoError
                // for the read.
                mView.uploadHealthTraceInfoError();
            }
        });
    }

}
