/*
 * Describes a school-end summary under data. Upload and non-upload counts and rates are strings,
 * while the total and the boy and girl upload counts are ints. It also holds health data, a named
 * xinli group with an abbreviation, and focus projects.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.FocusProjectBean;
import com.lorlaro.healtht.modules.health.bean.HealthDataBean;
import com.lorlaro.healtht.modules.health.bean.XinliSchoolEndDataBean;

import java.io.Serializable;
import java.util.List;

public class GetSmartRoomSchoolEndResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String student_upload_num;
        private String student_upload_rate;
        private String student_un_upload_num;
        private String student_un_upload_rate;
        /**
         * An int here, unlike the String in GetSmartRoomGoingResponse, and 0 when absent.
         */
        private int student_total_num;
        private List<HealthDataBean> health_data;
        private Xinli_dataBean xinli_data;
        /**
         * Boy and girl upload counts are separate ints, and nothing here checks that they add up
         * to student_upload_num, which is a string.
         */
        private int student_upload_boy;
        private int student_upload_girl;
        private List<FocusProjectBean> focus_project;

        public String getStudent_upload_num() {
            return student_upload_num;
        }

        public String getStudent_upload_rate() {
            return student_upload_rate;
        }

        public String getStudent_un_upload_num() {
            return student_un_upload_num;
        }

        public String getStudent_un_upload_rate() {
            return student_un_upload_rate;
        }

        public int getStudent_total_num() {
            return student_total_num;
        }

        public List<HealthDataBean> getHealth_data() {
            return health_data;
        }

        public Xinli_dataBean getXinli_data() {
            return xinli_data;
        }

        public int getStudent_upload_boy() {
            return student_upload_boy;
        }

        public int getStudent_upload_girl() {
            return student_upload_girl;
        }

        public List<FocusProjectBean> getFocus_project() {
            return focus_project;
        }

        /**
         * Shares its name with the nested type in GetSmartRoomGoingResponse but is a distinct
         * class with an extra abbreviation field.
         */
        public static class Xinli_dataBean implements Serializable {

            /**
             * Elements are XinliSchoolEndDataBean.ListBeanXX, a different type from the xinli list
             * in GetSmartRoomGoingResponse, so the two cannot share list-handling code without
             * conversion.
             */
            private List<XinliSchoolEndDataBean.ListBeanXX> list;
            private String name;
            private String abbreviation;

            public List<XinliSchoolEndDataBean.ListBeanXX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getAbbreviation() {
                return abbreviation;
            }
        }
    }
}
