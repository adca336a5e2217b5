/*
 * Declares one callback that receives a StartHealthCourseResponse when answering starts and a
 * no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.StartHealthCourseResponse;

/**
 * 开始作答
 */
public interface StartHealthCourseView extends IBaseView {

    void startHealthCourseCallBack(StartHealthCourseResponse response);

    void startHealthCourseError();
}
