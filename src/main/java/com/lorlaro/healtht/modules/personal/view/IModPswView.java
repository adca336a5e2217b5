/*
 * Success and error callbacks that ModPswPresenterImp calls after a password change request.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface IModPswView extends IBaseView {

    void modPswCallBack(BaseResponse response);

    void modPswError();

}
