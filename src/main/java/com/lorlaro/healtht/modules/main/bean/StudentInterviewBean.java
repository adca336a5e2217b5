/*
 * Public-field holder for one student interview record, with its text fields and the files
 * attached to it.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentInterviewBean {
    public String id;
    public int type;
    public String create_time;
    public String create_uid;
    public String from;
    public String student_id;
    public String advice;
    public String content;
    public String fudao_time;
    public String record_name;
    /**
     * When built with new, it starts as an empty list rather than null, so a fresh instance can be
     * iterated or appended to at once.
     */
    public List<FileBean> file_list=new ArrayList<>();
}
