/*
 * View contract for the exam pandect request, pairing its response callback with an argument-free
 * error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetExamPandectResponse;

public interface IGetExamPandectView extends IBaseView {
    void getExamPandectCallback(GetExamPandectResponse response);
    void getExamPandectError();
}
