/*
 * Callback pair for loading appreciation content: success receives the parsed response, and
 * failure carries no arguments.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationContentResponse;

public interface IGetAppreciationContentView extends IBaseView {

    void getAppreciationContentCallBack(GetAppreciationContentResponse response);

    void getAppreciationContentError();
}
