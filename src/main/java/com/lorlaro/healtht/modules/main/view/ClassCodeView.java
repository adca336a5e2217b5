/*
 * Declares two separate result pairs for a view: a success and an error callback for class codes,
 * and the same pair for device codes, each error carrying a message string.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.bean.ClassCodeBean;
import com.lorlaro.healtht.modules.main.bean.DeviceCodeBean;

public interface ClassCodeView extends IBaseView{
    void onClassCodeCallback(ClassCodeBean bean);
    void onClassCodeError(String message);
    void onDeviceCodeCallback(DeviceCodeBean bean);
    void onDeviceCodeError(String message);
}
