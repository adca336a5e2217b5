/*
 * Sends an UpdateTeacherInfoRequest through UpdateTeacherInfoModelImpl and, on success, parses the
 * reply for updateTeacherInfoCallback. On failure only the base listener's onFailure runs, and the
 * view gets no callback. initModel must run before updateInfo, since mUpdateTeacherInfoModel is
 * null until it does.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.UpdateTeacherInfoModelImpl;
import com.lorlaro.healtht.modules.main.view.IUpdateTeacherInfoView;
import com.lorlaro.healtht.modules.main.vo.UpdateTeacherInfoRequest;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class UpdateTeacherInfoPresenterImpl extends BasePresenter<IUpdateTeacherInfoView> {
    private UpdateTeacherInfoModelImpl mUpdateTeacherInfoModel;

    public UpdateTeacherInfoPresenterImpl(IUpdateTeacherInfoView updateTeacherInfoView) {
        super(updateTeacherInfoView);
    }

    @Override
    public void initModel() {
        mUpdateTeacherInfoModel = new UpdateTeacherInfoModelImpl();
    }

    public void updateInfo(UpdateTeacherInfoRequest request) {
        // The listener is built with mView, but the view is reached only from onSuccess.
        mUpdateTeacherInfoModel.updateInfo(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The reply is parsed as JkdDaySignResponse from the personal module, using
                // deserializeWithNull instead of deserialize.
                mView.updateTeacherInfoCallback(JsonUtils.deserializeWithNull(json, JkdDaySignResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }
}
