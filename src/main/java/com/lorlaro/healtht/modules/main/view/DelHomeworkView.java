/*
 * View contract for deleting homework. Success arrives with the base callback response, and
 * failure arrives with no details.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface DelHomeworkView extends IBaseView {

    void delSuccess(CallbackBaseResponse response);

    void delFailure();
}
