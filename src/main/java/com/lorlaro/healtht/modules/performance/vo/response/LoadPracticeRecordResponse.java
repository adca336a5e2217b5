/*
 * Response for one practice record: the time used, the accuracy, the analysis text, and the
 * questions grouped under an Integer question type key.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 练习记录：用时、正确率、解析，questions 以题型为键，值为该题型的题目列表
 */
public class LoadPracticeRecordResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public String used_time;
        public String practice_accuracy;
        public String analytical;
        /**
         * A LinkedHashMap iterates its keys in the order they were inserted, so the question types
         * come back in the order they were filled in rather than sorted.
         */
        public LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions;
    }
}
