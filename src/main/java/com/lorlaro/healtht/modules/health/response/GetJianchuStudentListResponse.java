/*
 * Wraps a list of StudentHealthExponentBean entries under data.student_list, the same element type
 * that GetClassHealthExponentStudentListResponse carries under all_score_list; the getters return
 * null when either level is absent.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;

import java.io.Serializable;
import java.util.List;

public class GetJianchuStudentListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<StudentHealthExponentBean> student_list;

        public List<StudentHealthExponentBean> getStudent_list() {
            return student_list;
        }
    }
}
