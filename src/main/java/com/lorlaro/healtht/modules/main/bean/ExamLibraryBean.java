/*
 * Serializable description of one paper in an exam library: name and unit text, with type, range,
 * grade, semester and difficulty as ints, plus a Question_conf holding three lists of
 * per-question-type settings. Question_conf and Qconf are inner classes that also implement
 * Serializable, so serializing a bean writes out its config along with it.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class ExamLibraryBean implements Serializable {
    public String name;
    public String unit;
    public int type;
    public int id;
    public int paper_range;
    public int has_instrument;
    public String art_unit;
    public String create_time;
    public int cate;
    public int stype;
    public int difficult;
    public int grade;
    public int semester;
    public Question_conf question_conf;

    public class Question_conf implements Serializable {
        /**
         * Package-private, so code outside this package reaches the three lists only through the
         * getters and setters below; any of them can be null until set.
         */
        List<Qconf> art_conf;
        List<Qconf> music_conf;
        List<Qconf> art_offline_conf;
        /**
         * One question-type row; total is a stored field, and nothing here derives it from number
         * and score.
         */
        public class Qconf implements Serializable {
            public String question_type;
            public String name;//题目名称
            public int total;//总分
            public int number;//题目数量
            public int score;//单个题目的分数
        }

        public List<Qconf> getMusic_conf() {
            return music_conf;
        }

        public void setMusic_conf(List<Qconf> music_conf) {
            this.music_conf = music_conf;
        }

        public List<Qconf> getArt_conf() {
            return art_conf;
        }

        public void setArt_conf(List<Qconf> art_conf) {
            this.art_conf = art_conf;
        }

        public List<Qconf> getArt_offline_conf() {
            return art_offline_conf;
        }

        public void setArt_offline_conf(List<Qconf> art_offline_conf) {
            this.art_offline_conf = art_offline_conf;
        }

    }
}
