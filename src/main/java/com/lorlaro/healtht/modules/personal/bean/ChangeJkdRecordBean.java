/*
 * Plain holder for one record: create_time, jkd_num, change_type and point_name, all kept as
 * strings.
 */
package com.lorlaro.healtht.modules.personal.bean;

public class ChangeJkdRecordBean {
    public String create_time;
    public String jkd_num;
    public String change_type;
    public String point_name;
}
