/*
 * Parsed all-question practice analysis, held as a flat list of PracticeBean.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;

public class PracticeAllQuestionAnalyzeResponse extends CallbackBaseResponse {
    public ArrayList<PracticeBean> data;
    }
