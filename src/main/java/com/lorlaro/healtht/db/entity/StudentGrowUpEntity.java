package com.lorlaro.healtht.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 学生成长档案的本地记录：id 为 登录id_学生id_rt_type_记录id，uid 为 登录id_学生id
 */
@Entity
public class StudentGrowUpEntity {

    @Id
    public String id;
    public String uid;
    public String record_id;
    public int rt_type;
    public long time;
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
    public String admin_id;
    public String img_arr;
    public String question_num;
    public int activity_id;

    @Generated(hash = 1545805671)
    public StudentGrowUpEntity(String id, String uid, String record_id, int rt_type, long time, String stype, int type, String tag_name, String create_time, String class_time, String video, String contents, int state, String teacher_name, String course, String score, int total_score, String exam_type, String exam_name, String name, int homework_total_score, int accuracy, String level, String review_question_num, String title, String admin_id, String img_arr, String question_num, int activity_id) {
        this.id = id;
        this.uid = uid;
        this.record_id = record_id;
        this.rt_type = rt_type;
        this.time = time;
        this.stype = stype;
        this.type = type;
        this.tag_name = tag_name;
        this.create_time = create_time;
        this.class_time = class_time;
        this.video = video;
        this.contents = contents;
        this.state = state;
        this.teacher_name = teacher_name;
        this.course = course;
        this.score = score;
        this.total_score = total_score;
        this.exam_type = exam_type;
        this.exam_name = exam_name;
        this.name = name;
        this.homework_total_score = homework_total_score;
        this.accuracy = accuracy;
        this.level = level;
        this.review_question_num = review_question_num;
        this.title = title;
        this.admin_id = admin_id;
        this.img_arr = img_arr;
        this.question_num = question_num;
        this.activity_id = activity_id;
    }

    @Generated(hash = 1266648670)
    public StudentGrowUpEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRecord_id() {
        return this.record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getRt_type() {
        return this.rt_type;
    }

    public void setRt_type(int rt_type) {
        this.rt_type = rt_type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStype() {
        return this.stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag_name() {
        return this.tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getClass_time() {
        return this.class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getVideo() {
        return this.video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContents() {
        return this.contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTeacher_name() {
        return this.teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCourse() {
        return this.course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTotal_score() {
        return this.total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public String getExam_type() {
        return this.exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getExam_name() {
        return this.exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHomework_total_score() {
        return this.homework_total_score;
    }

    public void setHomework_total_score(int homework_total_score) {
        this.homework_total_score = homework_total_score;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReview_question_num() {
        return this.review_question_num;
    }

    public void setReview_question_num(String review_question_num) {
        this.review_question_num = review_question_num;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdmin_id() {
        return this.admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getImg_arr() {
        return this.img_arr;
    }

    public void setImg_arr(String img_arr) {
        this.img_arr = img_arr;
    }

    public String getQuestion_num() {
        return this.question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public int getActivity_id() {
        return this.activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }
}
