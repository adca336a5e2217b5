/*
 * Declares one success callback that takes the shared CallbackBaseResponse and a no-argument error
 * callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface UploadHealthErrorView extends IBaseView{

    public void uploadHealthErrorCallBack(CallbackBaseResponse response);

    public void uploadHealthError();
}
