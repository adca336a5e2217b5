/*
 * Returns course books plus a student count under data; the list is typed as ArrayList rather than
 * List, so changing the field's type changes what getCourse_list's callers receive, and
 * student_num reads 0 when absent.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthCourseBookBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHealthCourseList2Response extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ArrayList<HealthCourseBookBean> course_list;
        private int student_num;

        public ArrayList<HealthCourseBookBean> getCourse_list() {
            return course_list;
        }

        public int getStudent_num() {
            return student_num;
        }
    }
}
