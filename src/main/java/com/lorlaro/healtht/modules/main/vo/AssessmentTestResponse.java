/*
 * Response whose data holds a list of AssessmentTestBean questions together with a checking_desc
 * text. Both levels are read through getters only.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.AssessmentTestBean;

import java.io.Serializable;
import java.util.List;

public class AssessmentTestResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null rather than empty when no questions were set, so callers must check it before
         * iterating.
         */
        private List<AssessmentTestBean> questions;
        private String checking_desc;

        public List<AssessmentTestBean> getQuestions() {
            return questions;
        }

        public String getChecking_desc() {
            return checking_desc;
        }
    }
}
