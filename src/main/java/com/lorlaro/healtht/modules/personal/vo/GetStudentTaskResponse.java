/*
 * Response for the student task page. Its data object holds the daily tasks, the current jkd_num,
 * a gift list of DuihuanBean, the novice tasks and the sign-in state. Daily and novice tasks each
 * have their own nested ScoreBean, and the two differ: the daily one carries num, condition and
 * max_num, while the novice one carries only num. All classes are Serializable and read-only.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.personal.bean.DuihuanBean;

import java.io.Serializable;
import java.util.List;

public class GetStudentTaskResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DailyTaskBean> daily_task;
        /**
         * A primitive int, so a response without it reads as 0 rather than null.
         */
        private int jkd_num;
        /**
         * The wildcard type allows reading the gifts as DuihuanBean but not adding to the list.
         */
        private List<? extends DuihuanBean> gift_list;
        private List<NoviceTaskBean> novice_task;
        private Sign_dataBean sign_data;

        public List<DailyTaskBean> getDaily_task() {
            return daily_task;
        }

        public int getJkd_num() {
            return jkd_num;
        }

        public List<? extends DuihuanBean> getGift_list() {
            return gift_list;
        }

        public List<NoviceTaskBean> getNovice_task() {
            return novice_task;
        }

        public Sign_dataBean getSign_data() {
            return sign_data;
        }

        public static class DailyTaskBean implements Serializable {

            private ScoreBean score;
            private String point;
            /**
             * An int status; its meaning is set by the server and by the code that reads it, not
             * here.
             */
            private int status;

            public ScoreBean getScore() {
                return score;
            }

            public String getPoint() {
                return point;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Score values stay strings, including max_num, so any comparison between num and
             * max_num needs parsing first.
             */
            public static class ScoreBean implements Serializable {

                private String num;
                private String condition;
                private String max_num;

                public String getNum() {
                    return num;
                }

                public String getCondition() {
                    return condition;
                }

                public String getMax_num() {
                    return max_num;
                }
            }
        }

        /**
         * Same point and status fields as DailyTaskBean, but its own ScoreBean type, so the two
         * score types cannot be swapped.
         */
        public static class NoviceTaskBean implements Serializable {

            private String point;
            private ScoreBean score;
            private int status;

            public String getPoint() {
                return point;
            }

            public ScoreBean getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public static class ScoreBean implements Serializable {

                private String num;

                public String getNum() {
                    return num;
                }
            }
        }

        /**
         * Both values are ints that default to 0 when absent; today_sign is an int, not a boolean.
         */
        public static class Sign_dataBean implements Serializable {

            private int sign_count;
            private int today_sign;

            public int getSign_count() {
                return sign_count;
            }

            public int getToday_sign() {
                return today_sign;
            }
        }
    }
}
