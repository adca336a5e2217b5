/*
 * Callback pair for loading the book list: success receives the parsed response, and failure
 * passes nothing.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataResponse;

public interface IGetEBookDataView extends IBaseView {

    void getEBookDataCallBack(GetEBookDataResponse response);

    void getEBookDataError();
}
