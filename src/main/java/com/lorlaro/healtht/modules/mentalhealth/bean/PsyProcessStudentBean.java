/*
 * Serializable record of one student's id and name, with two flags saying whether jiaxiao and
 * wenjuan have been uploaded.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;

public class PsyProcessStudentBean implements Serializable {

    private String name;
    private String id;
    /**
     * Primitive booleans default to false, so a missing value reads as not uploaded.
     */
    private boolean jiaxiaoUploaded;
    private boolean wenjuanUploaded;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isJiaxiaoUploaded() {
        return jiaxiaoUploaded;
    }

    public boolean isWenjuanUploaded() {
        return wenjuanUploaded;
    }
}
