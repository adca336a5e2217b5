package com.lorlaro.healtht.modules.main.bean;

import java.util.List;

/**
 * Holds exam scores, with the list of classes and one StudentScore row per student. ExamClass is
 * static and can be created on its own, while StudentScore is inner and needs an enclosing
 * ExamScoreBean instance.
 */
public class ExamScoreBean {

    public List<ExamClass> room_arr;
    public List<StudentScore> list;

    public static class ExamClass {
        public String name;
        public String id;
    }

    public class StudentScore {
        public String student_no;
        public String name;
        public String score;
        public String art_score;
        public String music_score;
        public String state;
        public String room_name;
        public String student_id;
        public String offline_state;
        public String online_state;
    }
}
