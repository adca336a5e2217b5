/*
 * Sends a request to urge students to finish their homework and relays the outcome to the view.
 * Success data is parsed with JsonUtils.deserializeWithNull into the shared BaseResponse and
 * passed to notifCallBack. A failure calls notifError. initModel is declared after notifStudent,
 * but it must still be called first, since the model field starts out null.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.NotifStudentDoneHomeworkModelImpl;
import com.lorlaro.healtht.modules.main.view.NotifStudentDoneHomeworkView;
import com.lorlaro.healtht.modules.main.vo.NotifStudentDoneHomeworkRequest;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 描述：催写作业
 */
public class NotifStudentDoneHomeworkPresenterImpl extends BasePresenter<NotifStudentDoneHomeworkView>{

    private NotifStudentDoneHomeworkModelImpl mNotifStudentDoneHomeworkModel;

    public NotifStudentDoneHomeworkPresenterImpl(NotifStudentDoneHomeworkView view) {
        super(view);
    }

    /**
     * 请求催写作业
     */
    public void notifStudent(NotifStudentDoneHomeworkRequest request) {
        // Dereferences the model created in initModel; calling this earlier throws a
        // NullPointerException.
        mNotifStudentDoneHomeworkModel.notifStudent(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is parsed into the generic BaseResponse with deserializeWithNull
                // rather than the plain deserialize call.
                mView.notifCallBack(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.notifError();
            }
        });
    }

    @Override
    public void initModel() {
        mNotifStudentDoneHomeworkModel = new NotifStudentDoneHomeworkModelImpl();
    }
}
