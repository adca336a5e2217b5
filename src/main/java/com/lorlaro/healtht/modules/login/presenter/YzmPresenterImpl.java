/*
 * Drives both verification-code steps for the login screens: getYzm asks for a code and check
 * verifies one. Both go through the single YzmModelImpl built in initModel with the view, and both
 * listeners are built with the view too. Replies are parsed by LoginJsonUtils rather than the
 * generic JsonUtils, and each step reports to its own pair of success and error callbacks on the
 * view.
 */
package com.lorlaro.healtht.modules.login.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.login.LoginJsonUtils;
import com.lorlaro.healtht.modules.login.model.YzmModelImpl;
import com.lorlaro.healtht.modules.login.view.IYzmView;
import com.lorlaro.healtht.modules.login.vo.CheckYzmRequest;
import com.lorlaro.healtht.modules.login.vo.GetYzmRequest;
import com.lorlaro.healtht.modules.login.vo.GetYzmResponse;

public class YzmPresenterImpl extends BasePresenter<IYzmView> {
    public YzmPresenterImpl(IYzmView baseView) {
        super(baseView);
    }

    /**
     * Shared by getYzm and check, and both need initModel to have assigned it first.
     */
    YzmModelImpl iYzmModel;
    @Override
    public void initModel() {
        iYzmModel = new YzmModelImpl(mView);
    }
    public void getYzm(GetYzmRequest request){
        iYzmModel.getYzm(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetYzmResponse getYzmResponse = LoginJsonUtils.readGetYzmResponse(data);
                mView.getYzmCallback(getYzmResponse);
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getYzmError();
            }
        });
    }
    public void check(CheckYzmRequest request){
        iYzmModel.check(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The result goes straight to the view; check keeps no state here, so repeated
                // checks do not affect one another.
                mView.checkYzmCallback(LoginJsonUtils.readCheckYzmResponse(data));
            }
            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.checkYzmError();
            }
        });
    }
}
