/*
 * Declares two success callbacks, one for a single label response and one for an all-label
 * response.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;
import com.lorlaro.healtht.modules.main.vo.GrowLabelResponse;

public interface IGetLabelView extends IBaseView {
    /**
     * 获取标签成功回调
     *
     * @param bean
     */
    void getLabelCallBack(GrowLabelResponse bean);

    /**
     * Both label requests report failure through the single argument-free getLabelError, so the
     * view cannot tell which request failed.
     */
    void getAllLabelCallBack(GrowAllLabelResponse bean);

    /**
     * 异常回调
     */
    void getLabelError();
}
