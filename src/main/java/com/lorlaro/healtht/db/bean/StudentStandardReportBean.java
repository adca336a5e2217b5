/*
 * Read-only model of one student's physical-test report, assembled from several parts. record_info
 * gives the record name and update time, student_info the name, and student_record the level,
 * year, total score and school and class ranks. result_list holds per-project results, level_list
 * the level scale, and advice_list the advice entries. Every class in it is Serializable, so the
 * whole report can be passed between screens in one piece.
 */
package com.lorlaro.healtht.db.bean;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialJianyiBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportLevelBean;

import java.io.Serializable;
import java.util.List;

public class StudentStandardReportBean implements Serializable {

    private Record_infoBean record_info;
    private Student_infoBean student_info;
    private Student_recordBean student_record;
    private List<ResultListBean> result_list;
    private List<SportLevelBean> level_list;
    /**
     * The wildcard lets this list hold any subtype of PhyscialJianyiBean; callers can read items
     * as PhyscialJianyiBean but cannot add to the list.
     */
    private List<? extends PhyscialJianyiBean> advice_list;

    public Record_infoBean getRecord_info() {
        return record_info;
    }

    public Student_infoBean getStudent_info() {
        return student_info;
    }

    public Student_recordBean getStudent_record() {
        return student_record;
    }

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    public List<SportLevelBean> getLevel_list() {
        return level_list;
    }

    public List<? extends PhyscialJianyiBean> getAdvice_list() {
        return advice_list;
    }

    /**
     * One tested project's result: the raw measured value in init_result with its unit, the score,
     * a display color and the creation time, all kept as strings.
     */
    public static class ResultListBean implements Serializable {

        private String color;
        /**
         * Score is a String here, so callers must parse it before doing any arithmetic.
         */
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

    public static class Student_infoBean implements Serializable {

        private String student_name;

        public String getStudent_name() {
            return student_name;
        }
    }

    /**
     * Summary row for the student; score and both ranks are strings, so an empty or missing rank
     * stays as-is rather than becoming zero.
     */
    public static class Student_recordBean implements Serializable {

        private String level_name;
        private String study_year;
        private String score;
        private String school_rank;
        private String room_rank;

        public String getLevel_name() {
            return level_name;
        }

        public String getStudy_year() {
            return study_year;
        }

        public String getScore() {
            return score;
        }

        public String getSchool_rank() {
            return school_rank;
        }

        public String getRoom_rank() {
            return room_rank;
        }
    }
}
