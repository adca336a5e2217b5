/*
 * Declares the JuBao result pair: a plain BaseResponse on success and no arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface JuBaoView extends IBaseView {
    void juboaCallBack(BaseResponse baseResponse);
    void juboaError();
}
