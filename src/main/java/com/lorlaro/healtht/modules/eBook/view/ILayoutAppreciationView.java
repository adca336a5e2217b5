/*
 * Callback pair for laying out an appreciation; success gets only a plain BaseResponse with no
 * typed payload.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface ILayoutAppreciationView extends IBaseView {

    void layoutAppreciationCallBack(BaseResponse response);

    void layoutAppreciationError();
}
