/*
 * Holds a project name, an advice text and a level name, and each getter returns an empty string
 * for null. The accessors use other names than the fields: getName and setName reach project_name,
 * getJianyi and setJianyi reach advice, and getJige and setJige reach level_name.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class PhyscialJianyiBean implements Serializable {
    /**
     * project_name : 1男生
     * advice : 1坚持晨跑30分钟看见的!看见的嗯1 安徽省第一季度滴滴
     * level_name : 1启发
     */

    private String project_name;
    private String advice;
    private String level_name;

    public String getName() {
        return project_name==null?"":project_name;
    }

    public void setName(String project_name) {
        this.project_name = project_name;
    }

    public String getJianyi() {
        return advice==null?"":advice;
    }

    public void setJianyi(String advice) {
        this.advice = advice;
    }

    public String getJige() {
        return level_name==null?"":level_name;
    }

    public void setJige(String level_name) {
        this.level_name = level_name;
    }
}
