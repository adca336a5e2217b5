/*
 * Callback pair for loading home data: success receives the parsed response, and failure carries
 * no arguments.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookHomeDataResponse;

public interface IGetEBookHomeDataView extends IBaseView {

    void getEBookHomeDataCallBack(GetEBookHomeDataResponse response);

    void getEBookHomeDataError();
}
