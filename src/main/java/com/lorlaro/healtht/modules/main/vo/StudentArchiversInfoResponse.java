/*
 * Response envelope for a student's archive records. data holds a list of ListBean entries, an int
 * flag, a time string and a new_delete map from string keys to string lists. ListBean is one flat
 * record type whose many optional fields cover course, exam, homework, video, image,
 * question-count and activity data. Nothing in this file decides which fields apply to which
 * entry. Every class here only exposes getters, so values arrive solely through reflective or
 * serial population.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudentArchiversInfoResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Unlike the wildcard lists in the sibling responses, this is a concrete List<ListBean>,
         * so the declared type also permits add and remove calls.
         */
        private List<ListBean> list;
        private int flag;
        private String time;
        /**
         * Declared with ArrayList values, so readers get ArrayList instances without casting. The
         * map itself is null unless populated.
         */
        private Map<String, ArrayList<String>> new_delete;

        public List<ListBean> getList() {
            return list;
        }

        public int getFlag() {
            return flag;
        }

        public String getTime() {
            return time;
        }

        public Map<String, ArrayList<String>> getNew_delete() {
            return new_delete;
        }

        public static class ListBean implements Serializable {

            /**
             * The int fields rt_type, type, state, total_score, homework_total_score and
             * activity_id default to 0, so a 0 cannot be told apart from an absent value.
             */
            private int rt_type;
            private String id;
            private String create_time;
            private String stype;
            private int type;
            private String tag_name;
            private String class_time;
            private String video;
            private String contents;
            private int state;
            private String teacher_name;
            private String course;
            /**
             * score is a String while total_score is an int. Parse score before comparing the two,
             * and allow for null or non-numeric text.
             */
            private String score;
            private int total_score;
            private String exam_type;
            private String exam_name;
            private String name;
            private int homework_total_score;
            /**
             * accuracy is a raw double with no range check here. review_question_num is kept as a
             * String despite holding a count.
             */
            private double accuracy;
            private String level;
            private String review_question_num;
            private String title;
            private String admin_id;
            /**
             * Nothing here initialises img_arr or question_num, so both are null unless populated.
             * Check them before iterating.
             */
            private List<String> img_arr;
            /**
             * Values are boxed Integer, so unboxing the null returned for a missing key into an
             * int throws NullPointerException.
             */
            private Map<String, Integer> question_num;
            private int activity_id;

            public int getRt_type() {
                return rt_type;
            }

            public String getId() {
                return id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStype() {
                return stype;
            }

            public int getType() {
                return type;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getClass_time() {
                return class_time;
            }

            public String getVideo() {
                return video;
            }

            public String getContents() {
                return contents;
            }

            public int getState() {
                return state;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getCourse() {
                return course;
            }

            public String getScore() {
                return score;
            }

            public int getTotal_score() {
                return total_score;
            }

            public String getExam_type() {
                return exam_type;
            }

            public String getExam_name() {
                return exam_name;
            }

            public String getName() {
                return name;
            }

            public int getHomework_total_score() {
                return homework_total_score;
            }

            public double getAccuracy() {
                return accuracy;
            }

            public String getLevel() {
                return level;
            }

            public String getReview_question_num() {
                return review_question_num;
            }

            public String getTitle() {
                return title;
            }

            public String getAdmin_id() {
                return admin_id;
            }

            public List<String> getImg_arr() {
                return img_arr;
            }

            public Map<String, Integer> getQuestion_num() {
                return question_num;
            }

            public int getActivity_id() {
                return activity_id;
            }
        }
    }
}
