/*
 * Declares the system message fetch result pair: a GetSysMessageResponse on success and no
 * arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetSysMessageResponse;

public interface GetSystemMessageView extends IBaseView {
    void getSysMessageCallBack(GetSysMessageResponse bean);

    /**
     * 异常回调
     */
    void getSysMessageError();
}
