/*
 * Read-only response for one student's physical test detail: data bundles the student's own
 * record, a list of per-project results, advice entries, level entries and record info. Fields are
 * filled only by deserialization, and absent values read as null.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialJianyiBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportLevelBean;

import java.io.Serializable;
import java.util.List;

public class GetPhyscialPersonalDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each part may be null independently, so callers check each before use.
     */
    public static class DataBean implements Serializable {

        private Student_recordBean student_record;
        private List<ResultListBean> result_list;
        /**
         * A wildcard list of PhyscialJianyiBean, so readers get each element as that type but can
         * add nothing except null.
         */
        private List<? extends PhyscialJianyiBean> advice_list;
        /**
         * Public with no getter, unlike its neighbours, so it is read directly as data.level_list.
         */
        public List<SportLevelBean> level_list;
        private Record_infoBean record_info;

        public Student_recordBean getStudent_record() {
            return student_record;
        }

        public List<ResultListBean> getResult_list() {
            return result_list;
        }

        public List<? extends PhyscialJianyiBean> getAdvice_list() {
            return advice_list;
        }

        public Record_infoBean getRecord_info() {
            return record_info;
        }

        /**
         * One project result; score, init_result and create_time stay strings, so sorting or
         * arithmetic on them needs parsing.
         */
        public static class ResultListBean implements Serializable {

            private String color;
            private String score;
            private String project_name;
            private String init_result;
            private String create_time;
            private String unit;

            public String getColor() {
                return color;
            }

            public String getScore() {
                return score;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getInit_result() {
                return init_result;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUnit() {
                return unit;
            }
        }

        /**
         * school_rank and room_rank are strings as well, so a missing rank reads as null rather
         * than 0.
         */
        public static class Student_recordBean implements Serializable {

            private String study_year;
            private String score;
            private String level_name;
            private String school_rank;
            private String room_rank;

            public String getStudy_year() {
                return study_year;
            }

            public String getScore() {
                return score;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getSchool_rank() {
                return school_rank;
            }

            public String getRoom_rank() {
                return room_rank;
            }
        }

        /**
         * Record header; update_time is kept as text as received.
         */
        public static class Record_infoBean implements Serializable {

            private String record_name;
            private String update_time;

            public String getRecord_name() {
                return record_name;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
