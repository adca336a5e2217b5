/*
 * Carries step statistics for a response: today's steps, distance and zhifang value, averages, a
 * month value, two MoreStep comparisons, a rank and a ranking list. Everything lives in the nested
 * DataBean. Its fields are public and also exposed through getters and setters, so both paths read
 * and write the same storage. The nested RankDataBean describes one ranking entry, and all three
 * classes implement Serializable so the whole tree serializes together.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.MoreStep;

import java.io.Serializable;
import java.util.List;

public class GetStepDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Fields are public, so code may bypass the accessors. status, jkd_num and add_jkd_num
         * have no getter or setter at all and can only be reached directly.
         */
        public int today_steps;
        public int more_than;
        public double today_distance;
        public double today_zhifang;
        public double avg_steps;
        public double avg_distance;
        public int status;
        public int jkd_num;
        public int add_jkd_num;
        public double month_zhifang;
        /**
         * Both comparison fields share the MoreStep type, and neither getter substitutes a default
         * for null.
         */
        public MoreStep more_step_data;
        public MoreStep less_step_data;
        public int my_rank;
        public List<RankDataBean> rank_data;

        public int getToday_steps() {
            return today_steps;
        }

        public void setToday_steps(int today_steps) {
            this.today_steps = today_steps;
        }

        public int getMore_than() {
            return more_than;
        }

        public void setMore_than(int more_than) {
            this.more_than = more_than;
        }

        public double getToday_distance() {
            return today_distance;
        }

        public void setToday_distance(double today_distance) {
            this.today_distance = today_distance;
        }

        public double getToday_zhifang() {
            return today_zhifang;
        }

        public void setToday_zhifang(double today_zhifang) {
            this.today_zhifang = today_zhifang;
        }

        public double getAvg_steps() {
            return avg_steps;
        }

        /**
         * Takes an int, which Java widens to double when it is stored, so a value set here never
         * has a fractional part; a fractional value can only arrive through the public field.
         */
        public void setAvg_steps(int avg_steps) {
            this.avg_steps = avg_steps;
        }

        public double getAvg_distance() {
            return avg_distance;
        }

        /**
         * Same int-to-double widening as setAvg_steps: passing 12 stores 12.0.
         */
        public void setAvg_distance(int avg_distance) {
            this.avg_distance = avg_distance;
        }

        public double getMonth_zhifang() {
            return month_zhifang;
        }

        /**
         * Also takes an int, which is widened into the double field.
         */
        public void setMonth_zhifang(int month_zhifang) {
            this.month_zhifang = month_zhifang;
        }

        public MoreStep getMore_step_data() {
            return more_step_data;
        }

        public void setMore_step_data(MoreStep more_step_data) {
            this.more_step_data = more_step_data;
        }

        public MoreStep getLess_step_data() {
            return less_step_data;
        }

        public void setLess_step_data(MoreStep less_step_data) {
            this.less_step_data = less_step_data;
        }

        public int getMy_rank() {
            return my_rank;
        }

        public void setMy_rank(int my_rank) {
            this.my_rank = my_rank;
        }

        /**
         * Returns the field as is, unlike the lazy list getters, so the result is null until
         * setRank_data runs or the field is assigned.
         */
        public List<RankDataBean> getRank_data() {
            return rank_data;
        }

        public void setRank_data(List<RankDataBean> rank_data) {
            this.rank_data = rank_data;
        }

        /**
         * One ranking entry. steps is a String and sort is an int, and nothing here converts or
         * orders the entries.
         */
        public static class RankDataBean implements Serializable {

            private String id;
            private String m_student_id;
            private String steps;
            private int sort;
            private String name;
            private String head_img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getM_student_id() {
                return m_student_id;
            }

            public void setM_student_id(String m_student_id) {
                this.m_student_id = m_student_id;
            }

            public String getSteps() {
                return steps;
            }

            public void setSteps(String steps) {
                this.steps = steps;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }
        }
    }
}
