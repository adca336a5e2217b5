/*
 * Callbacks for registration: the parsed RegisteResponse on success, or registerError with no
 * details.
 */
package com.lorlaro.healtht.modules.login.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.login.vo.RegisteResponse;

public interface IRegisteView extends IBaseView {
    void registerCallBack(RegisteResponse response);
    void registerError();
}
