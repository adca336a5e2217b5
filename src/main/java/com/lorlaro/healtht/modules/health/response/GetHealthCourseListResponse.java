/*
 * Holds a year selector list, the current year as a string, and a list of course-class entries
 * under data.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthCourseClassBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthCourseListResponse extends BaseResponse implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public List<SelectYearBean> select_year;
        public String year;
        /**
         * The wildcard type lets a list of any HealthCourseClassBean subtype be stored, but
         * callers can only read through getList, not add to it.
         */
        private List<? extends HealthCourseClassBean> list;

        public List<? extends HealthCourseClassBean> getList() {
            return list;
        }

        public static class SelectYearBean implements Serializable {

            /**
             * An int here while DataBean.year is a String, so comparing the two needs a
             * conversion.
             */
            public int year;
            public String name;

            public int getYear() {
                return year;
            }
        }
    }
}
