/*
 * Response for a list of per-class rows, each holding a grade, a student count, an exam count and
 * a room id as strings. The wildcard list type lets callers read each item as a DataBean but not
 * add items to the list.
 */
package com.lorlaro.healtht.modules.particulars.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReviewClassResponse extends BaseResponse implements Serializable {

    /**
     * Can be null when the response has no data, so callers must check it before iterating.
     */
    private List<? extends DataBean> data;

    public List<? extends DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String grade;
        private String student_num;
        private String exam_num;
        private String room_id;

        public String getGrade() {
            return grade;
        }

        public String getStudent_num() {
            return student_num;
        }

        public String getExam_num() {
            return exam_num;
        }

        public String getRoom_id() {
            return room_id;
        }
    }
}
