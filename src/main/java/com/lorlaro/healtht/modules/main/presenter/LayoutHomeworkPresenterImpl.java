/*
 * Submits a homework-assignment request through LayoutHomeworkModelImpl and reports back to the
 * view. Success data is parsed into LayoutHomeworkResponse and passed to layoutHomeworkCallback. A
 * NetWorkException leads to layoutHomeworkError instead. The model is created only in initModel,
 * which therefore has to run before layoutHomeworkData.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.LayoutHomeworkModelImpl;
import com.lorlaro.healtht.modules.main.view.ILayoutHomeworkView;
import com.lorlaro.healtht.modules.main.vo.LayoutHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.LayoutHomeworkResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 描述：布置作业
 */
public class LayoutHomeworkPresenterImpl extends BasePresenter<ILayoutHomeworkView> {

    private LayoutHomeworkModelImpl mLayoutHomeworkModel;

    public LayoutHomeworkPresenterImpl(ILayoutHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mLayoutHomeworkModel = new LayoutHomeworkModelImpl();
    }

    /**
     * 布置作业
     */
    public void layoutHomeworkData(LayoutHomeworkRequest request) {
        // The method returns nothing, so the result reaches the view only through the onSuccess or
        // onFailure override of a fresh listener built for this call.
        mLayoutHomeworkModel.layoutHomeworkData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.layoutHomeworkCallback(
                        JsonUtils.deserialize(data, LayoutHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.layoutHomeworkError();
            }
        });
    }
}
