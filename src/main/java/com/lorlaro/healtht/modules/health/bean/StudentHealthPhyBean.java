/*
 * Serializable record of a student's id, name, sex, head image and four int counts, all public
 * fields. Getters cover id, name, head_img and three of the counts, while student_sex and
 * Jianyi_red_num are read from the fields directly. The int counts default to 0 when absent.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class StudentHealthPhyBean implements Serializable {

    public String student_id;
    public String student_name;
    public String student_sex;
    public String head_img;
    public int archives_num;
    public int sports_num;
    public int xinli_num;
    public int Jianyi_red_num;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getArchives_num() {
        return archives_num;
    }

    public int getSports_num() {
        return sports_num;
    }

    public int getXinli_num() {
        return xinli_num;
    }
}
