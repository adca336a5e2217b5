/*
 * View contract for three homework requests: plain homework data, laid-out homework, and a
 * started-homework check. Each request has its own response-typed callback and its own
 * argument-free error callback, so an implementer can tell which request failed.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;

public interface IGetHomeworkDataView extends IBaseView {
    void getHomeworkDataCallback(GetHomeworkResponse response);
    void getHomeworkDataError();

    void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response);
    void getLayoutedHomeworkDataError();
    void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response);
    void checkStartedHomeworkDataError();
}
