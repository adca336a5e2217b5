/*
 * Serializable data holder for one test question with its ids, text fields and a single options
 * string.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class AssessmentTestBean implements Serializable {

    public String id;
    public String create_uid;
    public String image;
    public String state;
    public String disease_id;
    public String symptom;
    public String title;
    public String create_time;
    public String is_del;
    public String options;
    /**
     * Starts at -1 instead of int's default of 0, so a stored 0 can be told apart from never set.
     */
    public int select = -1;
}
