/*
 * Response whose data holds three lists: health_list, sports_list and xinli_list. All three use
 * HealthListBean, a named group that contains ListBean entries, so the same group and entry shape
 * applies to every list. Each entry has an int is_complete flag, record and result ids, a score
 * kept as a string, a school name and an int student_id.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetStudentHealthAndPhyResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The three lists share one element type, so code that reads one group shape can read any
         * of them.
         */
        private List<HealthListBean> health_list;
        private List<HealthListBean> sports_list;
        private List<HealthListBean> xinli_list;

        public List<HealthListBean> getHealth_list() {
            return health_list;
        }

        public List<HealthListBean> getSports_list() {
            return sports_list;
        }

        public List<HealthListBean> getXinli_list() {
            return xinli_list;
        }

        public static class HealthListBean implements Serializable {

            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {

                /**
                 * An int that is 0 when missing, the same value it would hold if it were sent as
                 * 0.
                 */
                private int is_complete;
                private String name;
                private String record_id;
                private String result_id;
                /**
                 * A string, so it must be parsed before being compared or computed with.
                 */
                private String score;
                private String school_name;
                /**
                 * An int here, while the student record list in GetStudentHealthRecordResponse
                 * keeps student_id as a String.
                 */
                private int student_id;

                public int getIs_complete() {
                    return is_complete;
                }

                public String getName() {
                    return name;
                }

                public String getRecord_id() {
                    return record_id;
                }

                public String getResult_id() {
                    return result_id;
                }

                public String getScore() {
                    return score;
                }

                public String getSchool_name() {
                    return school_name;
                }

                public int getStudent_id() {
                    return student_id;
                }
            }
        }
    }
}
