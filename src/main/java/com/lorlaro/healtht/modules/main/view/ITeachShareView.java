/*
 * View contract for teach sharing. It uses the generic CallbackBaseResponse on success and no
 * argument on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface ITeachShareView extends IBaseView {
    void getTeachShareCallback(CallbackBaseResponse response);
    void getTeachShareError();
}
