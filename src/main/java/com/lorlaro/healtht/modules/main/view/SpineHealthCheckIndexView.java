/*
 * Declares the checking result pair, with an AssessmentTestResponse on success and no arguments on
 * error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;

public interface SpineHealthCheckIndexView extends IBaseView{
    void spineHealthCheckingCallback(AssessmentTestResponse bean);
    void spineHealthCheckingError();
}
