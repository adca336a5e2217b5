/*
 * Parsed simulation all-question analysis, as a two-level integer-keyed map of PracticeBean lists.
 * LinkedHashMap keeps insertion order at both levels.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SimulationAllQuestionAnalyzeResponse extends CallbackBaseResponse {
    public LinkedHashMap<Integer,LinkedHashMap<Integer,ArrayList<PracticeBean>>> data;
}
