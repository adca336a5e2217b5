/*
 * View contract for the homework pandect request. Success passes GetHomeworkPandectResponse, and
 * the error callback passes nothing.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkPandectResponse;

public interface IGetHomeworkPandectView extends IBaseView {
    void getHomeworkPandectCallback(GetHomeworkPandectResponse response);
    void getHomeworkPandectError();

}
