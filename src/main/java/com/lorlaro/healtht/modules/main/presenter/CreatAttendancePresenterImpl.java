/*
 * Sends a create-attendance request through the model and passes the outcome to the attendance
 * view. initModel builds the model that creatAttendance uses, so it has to run before any request
 * is made. When the reply arrives, the listener either parses it into a CreatAttendanceResponse
 * for creatAttendanceCallback or calls creatAttendanceError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.CreatAttendanceModelImpl;
import com.lorlaro.healtht.modules.main.view.ICreatAttendanceView;
import com.lorlaro.healtht.modules.main.vo.CreatAttendanceRequest;
import com.lorlaro.healtht.modules.main.vo.CreatAttendanceResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreatAttendancePresenterImpl extends BasePresenter<ICreatAttendanceView> {

    /**
     * Stays null until initModel runs; creatAttendance dereferences it without a check.
     */
    private CreatAttendanceModelImpl mCreatAttendanceModel;


    public CreatAttendancePresenterImpl(ICreatAttendanceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mCreatAttendanceModel = new CreatAttendanceModelImpl();
    }

    public void creatAttendance(CreatAttendanceRequest request) {
        // The view is handed to the listener, and each override calls the base handler before
        // telling the view.
        mCreatAttendanceModel.creatAttendance(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.creatAttendanceCallback(JsonUtils.deserialize(result, CreatAttendanceResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.creatAttendanceError();
            }
        });

    }
}
