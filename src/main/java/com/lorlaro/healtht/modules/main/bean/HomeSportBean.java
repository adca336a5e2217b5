/*
 * Read-only holder for three lists: two lists of room scores and a list of per-grade data. The two
 * room classes have identical fields (grade name, room name, score) but are separate types, so
 * code handling both lists cannot treat them as one type without converting. Scores are Strings in
 * every entry, so sorting or charting them needs parsing first.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSportBean implements Serializable {

    /**
     * Items stay in the order they were stored; nothing here sorts either list, despite the asc
     * and desc names.
     */
    private List<SportsScoreRoomAscBean> sports_score_room_asc;
    private List<SportsScoreRoomDescBean> sports_score_room_desc;
    private List<GradeDataBean> grade_data;

    public List<SportsScoreRoomAscBean> getSports_score_room_asc() {
        return sports_score_room_asc;
    }

    public List<SportsScoreRoomDescBean> getSports_score_room_desc() {
        return sports_score_room_desc;
    }

    public List<GradeDataBean> getGrade_data() {
        return grade_data;
    }

    public static class SportsScoreRoomAscBean implements Serializable {

        private String grade_name;
        private String room_name;
        private String score;

        public String getGrade_name() {
            return grade_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getScore() {
            return score;
        }
    }

    public static class SportsScoreRoomDescBean implements Serializable {

        private String grade_name;
        private String room_name;
        private String score;

        public String getGrade_name() {
            return grade_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getScore() {
            return score;
        }
    }

    public static class GradeDataBean implements Serializable {

        private String score;
        private String name;
        /**
         * A grade entry carries both name and x_name as separate strings; nothing here links or
         * derives one from the other.
         */
        private String x_name;
        private String level;

        public String getScore() {
            return score;
        }

        public String getName() {
            return name;
        }

        public String getX_name() {
            return x_name;
        }

        public String getLevel() {
            return level;
        }
    }
}
