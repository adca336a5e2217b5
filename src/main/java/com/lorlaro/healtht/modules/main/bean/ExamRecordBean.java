/*
 * Holds one exam attempt record: name, ids, creation time, score, type code and time used.
 */
package com.lorlaro.healtht.modules.main.bean;

public class ExamRecordBean {
    public String name;
    public String id;
    public String create_time;
    public String score;
    public int stype;
    public String used_time;//用时
    public String pc_exam_result_id;
}
