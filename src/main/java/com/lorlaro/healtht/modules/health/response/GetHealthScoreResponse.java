/*
 * Holds a list of health scores, one per room. The response's DataBean carries health_score_arr,
 * whose HealthScoreArrBean entries pair a grade name and a room name with a score kept as a
 * string. Every getter returns its field unchanged, and the list may be null.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthScoreResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<HealthScoreArrBean> health_score_arr;

        public List<HealthScoreArrBean> getHealth_score_arr() {
            return health_score_arr;
        }

        public void setHealth_score_arr(List<HealthScoreArrBean> health_score_arr) {
            this.health_score_arr = health_score_arr;
        }

        public static class HealthScoreArrBean implements Serializable {

            private String grade_name;
            private String room_name;
            /**
             * The score is kept as text. A caller that needs a number must parse it and handle
             * null or non-numeric values.
             */
            private String health_score;
            /**
             * A public field with no accessor. It starts at 0 and nothing in these classes assigns
             * it, so any other value has to be written directly by outside code.
             */
            public int index;

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getHealth_score() {
                return health_score;
            }

            public void setHealth_score(String health_score) {
                this.health_score = health_score;
            }
        }
    }
}
