/*
 * Resets a student's password through ResetStudentPswModelImp and reports the outcome to an
 * IResetStudentPassWordView. On success the response text is deserialized into a BaseResponse for
 * resetPassCallBack. On a NetWorkException the base listener runs first and then
 * resetPassCallError. The model is constructed without the view, while the listener still receives
 * mView.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.ResetStudentPswModelImp;
import com.lorlaro.healtht.modules.personal.view.IResetStudentPassWordView;
import com.lorlaro.healtht.modules.personal.vo.ResetStudentPswRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class ResetStudentPswPresenterImp extends BasePresenter<IResetStudentPassWordView> {

    private ResetStudentPswModelImp modelImp;

    public ResetStudentPswPresenterImp(IResetStudentPassWordView v) {
        super(v);
    }

    @Override
    public void initModel() {
        this.modelImp = new ResetStudentPswModelImp();
    }

    /**
     * Requires initModel to have run, since modelImp is null until then. The request goes to the
     * model as given.
     */
    public void modStudentPsw(ResetStudentPswRequest request) {
        modelImp.modStudentPsw(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.resetPassCallBack(JsonUtils.deserialize(content, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.resetPassCallError();
            }
        });
    }
}
