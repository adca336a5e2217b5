/*
 * Fetches the data behind the home page. getHomeInfo calls the model's getHomeActivity with a
 * listener built from the view. A successful reply is parsed into a GetHomeInformationResponse,
 * and a failure maps to getHomeInfoError. Both callbacks run the base listener first.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeInformationModelImpl;
import com.lorlaro.healtht.modules.main.view.GetHomeInformationView;
import com.lorlaro.healtht.modules.main.vo.GetHomeInformationResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeInformationPresenterImpl extends BasePresenter<GetHomeInformationView> {

    /**
     * Despite its name, holds a GetHomeInformationModelImpl; it is created in initModel and used
     * only by getHomeInfo.
     */
    private GetHomeInformationModelImpl mGetHomeActivityModel;

    /*初始化*/
    public GetHomeInformationPresenterImpl(GetHomeInformationView view) {
        super(view);
    }


    @Override
    public void initModel() {
        mGetHomeActivityModel = new GetHomeInformationModelImpl();
    }


    /*home页面数据接口*/
    public void getHomeInfo() {
        mGetHomeActivityModel.getHomeActivity(new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHomeInfoCallBack(JsonUtils.deserialize(result, GetHomeInformationResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not passed on; the view gets only the error signal.
                mView.getHomeInfoError();
            }
        });
    }
}
