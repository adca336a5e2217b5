/*
 * Parsed page of test results, held as a list of PracticePerformanceBean.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.performance.beans.PracticePerformanceBean;

import java.util.List;

public class LoadTestResultResponse extends CallbackBaseResponse {

    public List<PracticePerformanceBean> data;

    /**
     * This passes a fixed message string and the caller's code to the base constructor, so every
     * instance built this way carries the same message.
     */
    public LoadTestResultResponse(int code,List<PracticePerformanceBean> data) {
        super("加载成功", code);
        this.data = data;
    }

    public LoadTestResultResponse() {

    }
}
