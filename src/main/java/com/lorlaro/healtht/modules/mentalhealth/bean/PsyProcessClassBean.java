/*
 * Serializable record of one class: grade name, id, name, and for both wenjuan and jiaxiao an
 * upload value and a rate, all held as strings.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;

public class PsyProcessClassBean implements Serializable {

    private String grade_name;
    private String id;
    private String name;
    private String wenjuan_upload;
    /**
     * The rate is kept as text; nothing here parses it or checks its range.
     */
    private String wenjuan_upload_rate;
    private String jiaxiao_upload;
    private String jiaxiao_upload_rate;

    public String getGrade_name() {
        return grade_name;
    }

    /**
     * The only setter, so a caller can overwrite the grade name after the object has been filled.
     */
    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWenjuan_upload() {
        return wenjuan_upload;
    }

    public String getWenjuan_upload_rate() {
        return wenjuan_upload_rate;
    }

    public String getJiaxiao_upload() {
        return jiaxiao_upload;
    }

    public String getJiaxiao_upload_rate() {
        return jiaxiao_upload_rate;
    }
}
