/*
 * Callbacks for the password reset: a parsed ForgetPswResponse on success, or forgetError
 * otherwise.
 */
package com.lorlaro.healtht.modules.login.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.login.vo.ForgetPswResponse;

public interface ForgetPswView extends IBaseView {
    void forgetCallback(ForgetPswResponse response);
    void forgetError();
}
