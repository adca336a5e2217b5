/*
 * View contract for homework-miss data, with a GetHomeworkMissResponse callback and an
 * argument-free error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkMissResponse;

public interface IGetHomeworkMissView extends IBaseView {
    void getHomeworkMissCallback(GetHomeworkMissResponse response);
    void getHomeworkMissError();
}
