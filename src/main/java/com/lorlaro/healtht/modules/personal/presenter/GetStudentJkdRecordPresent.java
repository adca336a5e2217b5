/*
 * Loads a health-check log for the record screen. The request goes through GetStudentTaskModel's
 * getTeacherJkdLog, and the JSON reply is parsed into GetStudentJkdRecordResponse for the view.
 * Failures call a separate error method instead.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.GetStudentTaskModel;
import com.lorlaro.healtht.modules.personal.view.GetStudentJkdRecordView;
import com.lorlaro.healtht.modules.personal.vo.GetJkdRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetStudentJkdRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStudentJkdRecordPresent extends BasePresenter<GetStudentJkdRecordView> {
    /**
     * Set by this initializer and again in initModel, so it holds a GetStudentTaskModel whichever
     * of the two runs later.
     */
    GetStudentTaskModel model = new GetStudentTaskModel();

    public GetStudentJkdRecordPresent(GetStudentJkdRecordView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        model = new GetStudentTaskModel();
    }

    public void getStudentJkdRecord(GetJkdRecordRequest request) {
        // The listener is built without the view and takes the request unchanged.
        model.getTeacherJkdLog(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getStudentJkdRecordCallback(JsonUtils.deserialize(content,
                        GetStudentJkdRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view is told only that the load failed; the exception stays with the base
                // listener.
                mView.getStudentJkdRecordError();
            }
        });
    }
}
