/*
 * Response for a list of per-student rows. The name, total_mnum and pass rate are strings, while
 * both student ids are ints. The list is typed with a wildcard, so callers can read its items but
 * cannot add to it.
 */
package com.lorlaro.healtht.modules.particulars.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReviewStudentResponse extends BaseResponse implements Serializable {

    private List<? extends DataBean> data;

    public List<? extends DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String total_mnum;
        private String pass_rate;
        /**
         * Two separate int ids. A missing value reads as 0, not null, so 0 cannot be told apart
         * from an absent id.
         */
        private int student_id;
        private int m_student_id;

        public String getName() {
            return name;
        }

        public String getTotal_mnum() {
            return total_mnum;
        }

        public String getPass_rate() {
            return pass_rate;
        }

        public int getStudent_id() {
            return student_id;
        }

        public int getM_student_id() {
            return m_student_id;
        }
    }
}
