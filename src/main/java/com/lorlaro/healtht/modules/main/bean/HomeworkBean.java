/*
 * Describes one homework assignment in public fields and is Serializable, so it can be passed
 * whole, including its nested question configuration. Question_conf keeps separate Qconf lists for
 * music and art. Each Qconf gives a question type and name with a number, total and score.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class HomeworkBean implements Serializable {
    public int id;
    public String name;
    /**
     * Defaults to 1 unless a different value is assigned.
     */
    public int stype = 1;
    public String state;
    public int homeworks_id;
    public String homeworks_name;
    public String record_nums;
    public String create_time;
    public int record_num;
    public int room_id;
    public int uid;
    public int type;
    public int l_paper_range;
    public String paper_range;
    public String year;
    public String semester;
    public String art_unit;
    public String unit;
    public Question_conf question_conf;
    public int l_semester;
    public int record_over;
    public int homeworks_status;
    public String grade;
    public int school_id;
    public String deadline_time;

    /**
     * Question_conf and Qconf are inner classes, so each instance keeps a reference to its
     * enclosing object, and that object is serialized along with it.
     */
    public class Question_conf implements Serializable {
        List<Qconf> music_conf;
        List<Qconf> art_conf;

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

        public class Qconf implements Serializable {
            public String question_type;
            public String name;
            public int number;
            public int total;
            public int score;

        }
    }

}
