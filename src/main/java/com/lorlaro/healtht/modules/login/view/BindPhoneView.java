/*
 * Callbacks a bind-phone screen receives: the parsed reply, or a bare error notice.
 */
package com.lorlaro.healtht.modules.login.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.login.vo.BindPhoneResponse;

public interface BindPhoneView extends IBaseView {
    void bindPhoneCallback(BindPhoneResponse response);
    void bindPhoneError();
}
