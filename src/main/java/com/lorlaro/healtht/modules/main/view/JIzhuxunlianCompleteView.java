/*
 * Declares the completion result pair; success carries a plain BaseResponse and failure carries
 * nothing.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface JIzhuxunlianCompleteView extends IBaseView {
    /**
     * 完成训练成功的回调
     */
    void getJizhuXunlianComplete(BaseResponse response);

    /**
     * 完成训练异常的回调
     */
    void getJizhuXunlianCompleteError();
}
