/*
 * View contract for self exam analysis. Its success callback takes PerformanceAnalysisResponse
 * from the performance module, and its error callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;

public interface ISelfExamAnalysisView extends IBaseView {
    void testResultAnalyzeCallback(PerformanceAnalysisResponse response);
    void testResultAnalysisError();
}
