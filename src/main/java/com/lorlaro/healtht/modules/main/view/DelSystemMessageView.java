/*
 * Declares the system message delete result pair: success carries a DelSystemMessageResponse and
 * failure carries no detail to the view.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.DelSystemMessageResponse;

public interface DelSystemMessageView extends IBaseView {
    /**
     * 成功回调
     *
     * @param bean
     */
    void delInfoMessageCallBack(DelSystemMessageResponse bean);

    /**
     * 异常回调
     */
    void delInfoMessageError();
}
