/*
 * Parsed review error analysis: a list of per-question records with answers, explanations, timing
 * and favorite state. Most fields are Strings; only stype and is_favorite are ints.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;

import java.util.ArrayList;

public class ReviewErrorAnalysisResponse extends CallbackBaseResponse {



    public ArrayList<ReviewAnalysis> data;

    /**
     * ReviewAnalysis is a non-static inner class, so each instance is tied to an enclosing
     * ReviewErrorAnalysisResponse and cannot be created without one.
     */
    public class ReviewAnalysis{
        public String upload_answer;
        public String answer;
        public String answer_range;
        public String correct;
        public String knowledge_article;
        public String answer_parse;
        public String question_answer;
        public String detail;
        public String making_explain;
        public int stype;
        public String content;
        public String used_time;
        public String id;
        public String qid;
        public String sub_id;
        public String question_type;
        public int is_favorite;
        public String custom_select;
        public String review_id;
        public String accuracy;
    }
}
