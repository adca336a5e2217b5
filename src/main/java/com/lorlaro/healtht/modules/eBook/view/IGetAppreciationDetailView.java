/*
 * Callback pair for loading appreciation details: success receives the parsed response, and
 * failure carries no arguments.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDetailResponse;

public interface IGetAppreciationDetailView extends IBaseView {

    void getAppreciationDetailCallBack(GetAppreciationDetailResponse response);

    void getAppreciationDetailError();
}
