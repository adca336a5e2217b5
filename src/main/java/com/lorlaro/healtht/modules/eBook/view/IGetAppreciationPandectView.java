/*
 * Callback pair for the appreciation pandect query: success receives the parsed response, and
 * failure carries no arguments.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationPandectResponse;

public interface IGetAppreciationPandectView extends IBaseView {

    void getAppreciationPandectCallBack(GetAppreciationPandectResponse response);

    void getAppreciationPandectError();
}
