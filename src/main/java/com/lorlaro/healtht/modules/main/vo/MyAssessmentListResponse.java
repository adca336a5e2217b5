/*
 * Response envelope whose data object holds a list of AssessmentListBean items or their
 * subclasses, read only through getters.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.AssessmentListBean;

import java.io.Serializable;
import java.util.List;

public class MyAssessmentListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The wildcard type lets callers read items as AssessmentListBean but not add new ones.
         */
        private List<? extends AssessmentListBean> list;

        public List<? extends AssessmentListBean> getList() {
            return list;
        }
    }
}
