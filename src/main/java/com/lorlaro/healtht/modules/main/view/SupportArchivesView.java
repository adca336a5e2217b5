/*
 * Declares the support result pair: success delivers a SupportArchivesResponse and the error
 * callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesResponse;

public interface SupportArchivesView extends IBaseView {
    void supportArchivesCallBack(SupportArchivesResponse response);

    /**
     * 异常回调
     */
    void supportArchivesCallBackError();
}
