/*
 * Holds school-level health results. DataBean pairs a SchoolHealthExponentBean summary with a list
 * of HealthExponentBean entries and a list of HealthScoreBean scores, plus two record ids and a
 * study year string. Every accessor returns its field unchanged, so any list or bean may be null
 * and both ids read 0 when never set.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthScoreBean;
import com.lorlaro.healtht.modules.health.bean.SchoolHealthExponentBean;
import com.lorlaro.healtht.modules.main.bean.HealthExponentBean;

import java.util.List;

public class GetSchoolRoomHealthScoreResponse extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * record_id and sports_record_id are independent. As ints, each defaults to 0 when absent,
         * so 0 and missing look the same.
         */
        private int record_id;
        private int sports_record_id;
        /**
         * Kept as the string received. Nothing here parses it or checks its format.
         */
        private String study_year;
        private SchoolHealthExponentBean school_score;
        /**
         * list and score_arr are separate lists with different element types. Nothing here keeps
         * them the same length or aligned by index.
         */
        private List<HealthExponentBean> list;
        private List<HealthScoreBean> score_arr;

        public int getSports_record_id() {
            return sports_record_id;
        }

        public void setSports_record_id(int sports_record_id) {
            this.sports_record_id = sports_record_id;
        }

        public List<HealthScoreBean> getScore_arr() {
            return score_arr;
        }

        public void setScore_arr(List<HealthScoreBean> score_arr) {
            this.score_arr = score_arr;
        }

        public String getStudy_year() {
            return study_year;
        }

        public void setStudy_year(String study_year) {
            this.study_year = study_year;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public List<HealthExponentBean> getList() {
            return list;
        }

        public void setList(List<HealthExponentBean> list) {
            this.list = list;
        }

        public SchoolHealthExponentBean getSchool_score() {
            return school_score;
        }

        public void setSchool_score(SchoolHealthExponentBean school_score) {
            this.school_score = school_score;
        }

    }
}
