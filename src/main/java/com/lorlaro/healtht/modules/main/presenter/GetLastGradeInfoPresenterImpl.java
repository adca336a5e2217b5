/*
 * Fetches the previous grade's information. getLastGradeInfo calls the model without a request
 * object, and the listener, built from the view, parses the reply into a GetLastGradeInfoResponse
 * for getLastGradeInfoSuccess. The model is set in initModel.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetLastGradeInfoModelImpl;
import com.lorlaro.healtht.modules.main.view.GetLastGradeInfoView;
import com.lorlaro.healtht.modules.main.vo.GetLastGradeInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 获取上一个年级信息接口
 */
public class GetLastGradeInfoPresenterImpl extends BasePresenter<GetLastGradeInfoView> {

    private GetLastGradeInfoModelImpl mGetLastGradeInfoModel;

    public GetLastGradeInfoPresenterImpl(GetLastGradeInfoView view) {
        super(view);
    }


    @Override
    public void initModel() {
        mGetLastGradeInfoModel = new GetLastGradeInfoModelImpl();
    }

    public void getLastGradeInfo() {
        mGetLastGradeInfoModel.getLastGradeInfo(new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getLastGradeInfoSuccess(JsonUtils.deserializeWithNull(result, GetLastGradeInfoResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                // Only the base listener's handling runs; no view method is called on failure.
                super.onFailure(e);
            }
        });
    }
}
