/*
 * Callback pair for loading appreciation data: success receives the parsed response, and failure
 * carries no arguments.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataResponse;

public interface IGetAppreciationDataView extends IBaseView {

    void getAppreciationDataCallBack(GetAppreciationDataResponse response);

    void getAppreciationDataError();
}
