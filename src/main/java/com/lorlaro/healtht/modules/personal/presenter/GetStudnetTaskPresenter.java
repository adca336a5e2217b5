/*
 * Loads the teacher task summary for the task screen. getTeacherTask calls the model with no
 * request, parses the JSON reply into GetStudentTaskResponse and hands it to the view. On failure
 * it calls a separate error method instead.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.GetStudentTaskModel;
import com.lorlaro.healtht.modules.personal.view.GetStudentTaskView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStudnetTaskPresenter extends BasePresenter<GetStudentTaskView> {
    /**
     * Public and assigned only in initModel, so it stays null until that method runs.
     */
    public GetStudentTaskModel model;

    public GetStudnetTaskPresenter(GetStudentTaskView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        model = new GetStudentTaskModel();
    }

    public void getTeacherTask() {
        model.getTeacherTask(new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getStudentTaskCallBack(JsonUtils.deserialize(content,
                        GetStudentTaskResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The error callback takes no argument; the exception is left to the base
                // listener.
                mView.getStudentTaskError();
            }
        });
    }
}
