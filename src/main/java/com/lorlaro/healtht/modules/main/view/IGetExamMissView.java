/*
 * View contract for exam-miss data: one callback receives GetExamMissResponse, and the error
 * callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetExamMissResponse;

public interface IGetExamMissView extends IBaseView {
    void getExamMissCallback(GetExamMissResponse response);
    void getExamMissError();
}
