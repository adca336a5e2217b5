/*
 * Homework error analysis result that reuses the practice error response's flat PracticeBean list
 * unchanged.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

public class HomeworkErrorAnalysisResponse extends PracticeErrorQuestionAnalyzeResponse {

}
