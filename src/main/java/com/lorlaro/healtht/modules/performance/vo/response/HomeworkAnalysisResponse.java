/*
 * Homework analysis result with exactly the same shape as PerformanceAnalysisResponse, which it
 * extends without additions.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

public class HomeworkAnalysisResponse extends PerformanceAnalysisResponse{


}
