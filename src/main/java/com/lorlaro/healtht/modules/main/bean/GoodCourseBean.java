/*
 * Serializable record for one course entry; every field is a string, including ids, flags such as
 * is_top, is_del and is_share, and the grade id kept beside its display name grade_str.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class GoodCourseBean implements Serializable {
    public String state;
    public String admin_id;
    public String is_system;
    public String school_id;
    public String name;
    public String unit;
    public String semester;
    public String create_time;
    public String is_top;
    public String id;
    public String grade;//年级id
    public String paper_range;
    public String is_del;
    public String grade_str;//年级名称
    public String stype;
    public String is_index;
    public String create_account;//创建人
    public String is_share;
}
