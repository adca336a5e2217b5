/*
 * Callback contract for test and practice performance screens. It has one callback per result
 * kind: overall analysis, the practice record list, and all-question or error-question analyses in
 * a normal and a "Self" variant. It has a single argument-less failure callback. Simulation
 * callbacks receive a nested integer-keyed map of question lists, while practice callbacks receive
 * a flat list.
 */
package com.lorlaro.healtht.modules.performance.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.lorlaro.healtht.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;

public interface IPerformanceAnalysisView extends IBaseView {

    void testResultAnalyzeCallback(PerformanceAnalysisResponse perAlyResponse);

    void loadPracticeRecordCallback(LoadPracticeRecordResponse practiceResponse);

    void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse response);

    void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    /**
     * The all-question practice result reuses the error-question response type, since both carry a
     * flat ArrayList of PracticeBean.
     */
    void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    /**
     * The three "Self" callbacks take exactly the same payload types as their non-Self
     * counterparts above.
     */
    void getSelfSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse response);

    void getSelfPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    void getSelfPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);


    /**
     * This is the only failure callback and it carries no detail about which request failed.
     */
    void getPerformanceAnalysisError();
}
