/*
 * Callbacks for two verification-code steps, requesting a code and checking it. Each step has a
 * success method taking the parsed reply and an error method with no arguments.
 */
package com.lorlaro.healtht.modules.login.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.login.vo.CheckYzmResponse;
import com.lorlaro.healtht.modules.login.vo.GetYzmResponse;

public interface IYzmView extends IBaseView {
    void getYzmCallback(GetYzmResponse response);
    void getYzmError();
    void checkYzmCallback(CheckYzmResponse response);
    void checkYzmError();
}
