/*
 * Declares one callback that receives an UploadDayAskAnswerResponse after the answers upload and a
 * no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.UploadDayAskAnswerResponse;

public interface UploadDayaskView extends IBaseView {

    void uploadDayaskCallBack(UploadDayAskAnswerResponse response);

    void uploadDayaskError();
}
