/*
 * Parsed review result: summary values plus questions grouped by integer key.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.performance.beans.ReviewAnanlysisBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GetReviewResultResponse extends CallbackBaseResponse {


    public Data data;

    public static class Data implements Serializable {
        public String review_accuracy;
        public String used_time;
        public int is_limit;
        public int mine_gold_num;
        public int add_gold_num;
        public String analytical;
        /**
         * LinkedHashMap keeps the keys in the order they were inserted, so iterating the groups
         * reproduces the order the map was filled in.
         */
        public LinkedHashMap<Integer,ArrayList<ReviewAnanlysisBean>> questions;
    }
}
