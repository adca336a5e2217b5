/*
 * Flat record of one student growth entry, with every field public and no methods; the xUtils @Id
 * annotation makes id the primary key when the class is stored as a table, so each stored row
 * needs a distinct id.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lidroid.xutils.db.annotation.Id;

public class StudentGrowUpBean {

    /**
     * time is a long, while create_time and class_time are kept as strings.
     */
    public long time;
    @Id
    public String id;
    public String uid;
    public String record_id;
    public int rt_type;
    public String stype;
    public int type;
    public String tag_name;
    public String create_time;
    public String class_time;
    public String video;
    public String contents;
    public int state;
    public String teacher_name;
    public String course;
    public String score;
    public int total_score;
    public String exam_type;
    public String exam_name;
    public String name;
    public int homework_total_score;
    public int accuracy;
    public String level;
    public String review_question_num;
    public String title;
    public int activity_id;
    public String admin_id;
    public String img_arr;
    public String question_num;
}
