/*
 * Wraps a BaseResponse around a data object whose only content is a list of
 * StudentHealthExponentBean entries; the getters return the stored references, so a missing data
 * or a missing all_score_list reads as null and callers must check both levels.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;

import java.io.Serializable;
import java.util.List;

public class GetClassHealthExponentStudentListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<StudentHealthExponentBean> all_score_list;

        public List<StudentHealthExponentBean> getAll_score_list() {
            return all_score_list;
        }
    }
}
