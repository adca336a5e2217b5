/*
 * Signs the user in: login forwards a LoginRequest to the model created in initModel. On success
 * the listener records a login flag in shared preferences, then hands the parsed LoginResponse to
 * the view. On failure it only notifies the view through getLoginError and leaves the stored flag
 * untouched.
 */
package com.lorlaro.healtht.modules.login.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.login.model.LoginModelImpl;
import com.lorlaro.healtht.modules.login.view.ILoginView;
import com.lorlaro.healtht.modules.login.vo.LoginRequest;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.SpUtils;

public class LoginPresenterImpl extends BasePresenter<ILoginView> {
    public LoginPresenterImpl(ILoginView baseView) {
        super(baseView);
    }

    LoginModelImpl loginModel;
    @Override
    public void initModel() {
        loginModel = new LoginModelImpl();
    }
    public void login(LoginRequest request){
        loginModel.login(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Set on every successful reply, before the response is parsed or its contents
                // checked, so the flag is already true when getLoginCallback runs.
                SpUtils.putBoolean("IS_LOGIN",true);
                mView.getLoginCallback(JsonUtils.deserialize(data,LoginResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getLoginError();
            }
        });
    }
}
