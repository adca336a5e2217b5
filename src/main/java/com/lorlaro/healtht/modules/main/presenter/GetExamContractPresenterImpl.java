/*
 * Requests exam paper data and forwards it to the exam view. The model is created in initModel,
 * and getExamContractData uses it without a check, so initModel must run first. The listener
 * parses a successful reply into a GetExamContractResponse for getExamContractCallback, or calls
 * getExamContractError when a NetWorkException arrives.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetExamContractModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamContractView;
import com.lorlaro.healtht.modules.main.vo.GetExamContractRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamContractResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 *
 *              功能:考试试卷信息接口
 */
public class GetExamContractPresenterImpl extends BasePresenter<IGetExamContractView> {

    /**
     * Null until initModel runs.
     */
    private GetExamContractModelImpl mGetExamContractModel;

    public GetExamContractPresenterImpl(IGetExamContractView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamContractModel = new GetExamContractModelImpl();
    }

    public void getExamContractData(GetExamContractRequest request) {
        // The base listener handles each outcome before the view is told.
        mGetExamContractModel.getExamContractData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getExamContractCallback(JsonUtils.deserialize(result, GetExamContractResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamContractError();
            }
        });
    }
}
