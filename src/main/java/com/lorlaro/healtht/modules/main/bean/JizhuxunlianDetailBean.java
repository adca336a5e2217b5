/*
 * Detail record holding a list of JizhuxunlianBean entries plus name, counts, content, cover,
 * state, id and time, all Strings. train_num is the only field with a setter, so it can be updated
 * in place after loading; the others are read-only here.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class JizhuxunlianDetailBean implements Serializable {

    /**
     * Each entry's play_status is public and mutable, so changes made through this list are seen
     * by anyone holding this object.
     */
    private List<JizhuxunlianBean> vedio_collection;
    private String name;
    private String all_student_num;
    private String train_num;
    private String content;
    private String cover;
    private String state;
    private String id;
    private String time;

    public List<JizhuxunlianBean> getVedio_collection() {
        return vedio_collection;
    }

    public String getName() {
        return name;
    }

    public String getAll_student_num() {
        return all_student_num;
    }

    public String getTrain_num() {
        return train_num;
    }

    public void setTrain_num(String train_num) {
        this.train_num = train_num;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
