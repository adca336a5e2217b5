/*
 * Declares the information message result pair: success delivers a GetInformationMessageResponse
 * and the error callback carries no message or cause.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetInformationMessageResponse;

public interface GetInformationMessageView extends IBaseView {
    /**
     * 成功回调
     *
     * @param bean
     */
    void getInfoMessageCallBack(GetInformationMessageResponse bean);

    /**
     * 异常回调
     */
    void getInfoMessageError();
}
