/*
 * Carries a summary record and ranking data. The response wraps one DataBean, which holds two
 * record ids, a RoomDataBean summary, a list of HealthExponentAllBean analyses and three ranking
 * lists. GetClassHealthExponentAnalyzeResponse reuses RoomDataBean for its room_data, so both
 * responses share its read-time defaults. Every getter returns its field unchanged except seven
 * RoomDataBean head-count getters, which return "0" when StringUtils.isEmpty reports the stored
 * value empty.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAllBean;
import com.lorlaro.healtht.modules.physicaltest.bean.RankBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportYouxiuBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GetExponentAllResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * record_id and sports_record_id are independent ints that default to 0 when never set. A
         * 0 therefore cannot be told apart from a missing id.
         */
        private int record_id;
        private RoomDataBean room_data;
        private List<HealthExponentAllBean> analysis_list;
        private int sports_record_id;
        /**
         * sports_score_list and score_list share the RankBean element type but are filled
         * separately. Neither getter falls back to the other list.
         */
        private List<RankBean> sports_score_list;
        /**
         * The only list here of SportYouxiuBean rows, returned as stored and possibly null.
         */
        private List<SportYouxiuBean> sports_youxiu_list;
        private List<RankBean> score_list;


        public int getSports_record_id() {
            return sports_record_id;
        }

        public void setSports_record_id(int sports_record_id) {
            this.sports_record_id = sports_record_id;
        }

        public List<RankBean> getScore_list() {
            return score_list;
        }

        public void setScore_list(List<RankBean> score_list) {
            this.score_list = score_list;
        }

        public List<RankBean> getSports_score_list() {
            return sports_score_list;
        }

        public void setSports_score_list(List<RankBean> sports_score_list) {
            this.sports_score_list = sports_score_list;
        }

        public List<SportYouxiuBean> getSports_youxiu_list() {
            return sports_youxiu_list;
        }

        public void setSports_youxiu_list(List<SportYouxiuBean> sports_youxiu_list) {
            this.sports_youxiu_list = sports_youxiu_list;
        }


        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public RoomDataBean getRoom_data() {
            return room_data;
        }

        public void setRoom_data(RoomDataBean room_data) {
            this.room_data = room_data;
        }

        public List<HealthExponentAllBean> getAnalysis_list() {
            return analysis_list;
        }

        public void setAnalysis_list(List<HealthExponentAllBean> analysis_list) {
            this.analysis_list = analysis_list;
        }

        /**
         * Summary values, all held as strings. The seven head-count getters substitute "0" for
         * empty values. The other nine fields (scores, rates, values, names and level) come back
         * exactly as stored, so they may be null.
         */
        @SuppressWarnings("all")
        public static class RoomDataBean implements Serializable {

            private String student_num;
            private String girl_student_num;
            private String boy_student_num;
            private String health_youxiu_num;
            private String health_lianghao_num;
            private String sports_youxiu_num;
            private String sports_lianghao_num;
            private String level_name;
            private String vision_rate;
            private String level;
            private String sports_val;
            private String sports_score;
            private String vision_val;
            private String vision_total_val;
            private String room_name;
            private String room_score;

            /**
             * No "0" fallback here, unlike the count getters that follow, so a missing
             * sports_score is returned as null.
             */
            public String getSports_score() {
                return sports_score;
            }

            public void setSports_score(String sports_score) {
                this.sports_score = sports_score;
            }

            public String getStudent_num() {
                // The fallback applies only on read. For example, a stored "35" returns "35",
                // while a value that isEmpty judges empty returns "0", which lets the result go
                // straight into Integer.parseInt.
                if(StringUtils.isEmpty(student_num)){
                    return "0";
                }
                return student_num;
            }

            public void setStudent_num(String student_num) {
                this.student_num = student_num;
            }

            /**
             * With girl_student_num and boy_student_num both falling back to "0", parsing them
             * never fails on a missing value. Nothing checks that they sum to student_num.
             */
            public String getGirl_student_num() {
                if(StringUtils.isEmpty(girl_student_num)){
                    return "0";
                }
                return girl_student_num;
            }

            public void setGirl_student_num(String girl_student_num) {
                this.girl_student_num = girl_student_num;
            }

            public String getBoy_student_num() {
                if(StringUtils.isEmpty(boy_student_num)){
                    return "0";
                }
                return boy_student_num;
            }

            public void setBoy_student_num(String boy_student_num) {
                this.boy_student_num = boy_student_num;
            }

            public String getSports_youxiu_num() {
                if(StringUtils.isEmpty(sports_youxiu_num)){
                    return "0";
                }
                return sports_youxiu_num;
            }

            public void setSports_youxiu_num(String sports_youxiu_num) {
                this.sports_youxiu_num = sports_youxiu_num;
            }

            public String getSports_lianghao_num() {
                if(StringUtils.isEmpty(sports_lianghao_num)){
                    return "0";
                }
                return sports_lianghao_num;
            }

            public void setSports_lianghao_num(String sports_lianghao_num) {
                this.sports_lianghao_num = sports_lianghao_num;
            }

            /**
             * The health counts use the same fallback as the sports counts above, which is how all
             * seven counts get a "0" default.
             */
            public String getHealth_youxiu_num() {
                if(StringUtils.isEmpty(health_youxiu_num)){
                    return "0";
                }
                return health_youxiu_num;
            }

            public void setHealth_youxiu_num(String health_youxiu_num) {
                this.health_youxiu_num = health_youxiu_num;
            }

            public String getHealth_lianghao_num() {
                if(StringUtils.isEmpty(health_lianghao_num)){
                    return "0";
                }

                return health_lianghao_num;
            }

            public void setHealth_lianghao_num(String health_lianghao_num) {
                this.health_lianghao_num = health_lianghao_num;
            }

            /**
             * From here down, every getter returns its raw field. Rates, values, scores, room
             * name, level name and level need a null check before use.
             */
            public String getVision_rate() {
                return vision_rate;
            }

            public void setVision_rate(String vision_rate) {
                this.vision_rate = vision_rate;
            }

            public String getSports_val() {
                return sports_val;
            }

            public void setSports_val(String sports_val) {
                this.sports_val = sports_val;
            }

            public String getVision_val() {
                return vision_val;
            }

            public void setVision_val(String vision_val) {
                this.vision_val = vision_val;
            }

            public String getVision_total_val() {
                return vision_total_val;
            }

            public void setVision_total_val(String vision_total_val) {
                this.vision_total_val = vision_total_val;
            }

            public String getRoom_score() {
                return room_score;
            }

            public void setRoom_score(String room_score) {
                this.room_score = room_score;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            /**
             * level and level_name are separate fields. Nothing here keeps them consistent with
             * each other.
             */
            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }


    }
}
