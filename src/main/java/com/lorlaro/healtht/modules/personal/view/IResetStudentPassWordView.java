/*
 * Callbacks that ResetStudentPswPresenterImp calls after a student password reset, one for the
 * reply and one for failure.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface IResetStudentPassWordView extends IBaseView {

    void resetPassCallBack(BaseResponse response);

    void resetPassCallError();

}
