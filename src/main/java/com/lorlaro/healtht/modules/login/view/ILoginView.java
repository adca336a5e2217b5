/*
 * Callbacks for sign-in: the parsed LoginResponse on success, or getLoginError with no details.
 */
package com.lorlaro.healtht.modules.login.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;

public interface ILoginView extends IBaseView {
    void getLoginCallback(LoginResponse response);
    void getLoginError();
}
