/*
 * Read-only summary entry: a name, cover, time, id and a student count. The count is held as a
 * String, so it must be parsed before use as a number.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class JizhuXunlianHomeBean implements Serializable {

    private String student_num;
    private String name;
    private String time;
    private String cover;
    private String id;

    public String getStudent_num() {
        return student_num;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }
}
