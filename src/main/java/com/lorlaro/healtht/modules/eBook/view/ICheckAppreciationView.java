/*
 * Callback pair for the appreciation check: success gets the parsed response, and failure passes
 * no details.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.CheckAppreciationResponse;

public interface ICheckAppreciationView extends IBaseView {

    void checkAppreciationCallBack(CheckAppreciationResponse response);

    void checkAppreciationError();
}
