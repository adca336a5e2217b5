/*
 * Implemented by the view that LogoutPresenterImp reports to. Logout has both a success and an
 * error callback, but tixing has only a success callback.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.LogoutResponse;

public interface ILogoutView extends IBaseView {

    void logoutCallBack(LogoutResponse response);

    void logoutError();

    void tixingCallBack(BaseResponse response);

}
