/*
 * Callback pair for notifying a student; success receives a plain BaseResponse, and failure passes
 * nothing.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface NotifStudentAppreciationView extends IBaseView {

    void notifCallBack(BaseResponse response);

    void notifError();
}
