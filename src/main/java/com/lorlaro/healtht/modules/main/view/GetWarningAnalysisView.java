/*
 * Declares two ranking result pairs, one for vision and one for BMI, and both success callbacks
 * receive the same type, BmiSchoolPreventWarningAnalysisResponse. Neither error callback takes
 * arguments, so the view cannot learn a failure reason.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;

public interface GetWarningAnalysisView extends IBaseView {
    /**
     * 获取校园视力预警排行
     */
    void getVisionWarningAnalysisCallBack(BmiSchoolPreventWarningAnalysisResponse response);

    /**
     * 获取校园视力预警排行异常
     */
    void getVisionWarningAnalysisError();

    /**
     * 获取校园BMI预警排行
     */
    void getBMIWarningAnalysisCallBack(BmiSchoolPreventWarningAnalysisResponse response);

    /**
     * 获取校园BMI预警排行异常
     */
    void getBMIWarningAnalysisError();
}
