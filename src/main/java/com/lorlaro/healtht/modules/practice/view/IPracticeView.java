/*
 * Receives the response of loading one specified practice; this interface declares a success
 * callback only.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeResponse;

public interface IPracticeView extends IBaseView {
    /**获取指定的练习*/
    void loadPracticeCallback(LoadSpecifiedPracticeResponse response);
}
