/*
 * Parsed practice error-question analysis, held as a flat list of PracticeBean, and reused by the
 * homework error response.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;

public class PracticeErrorQuestionAnalyzeResponse extends CallbackBaseResponse {
    public ArrayList<PracticeBean> data;

}
