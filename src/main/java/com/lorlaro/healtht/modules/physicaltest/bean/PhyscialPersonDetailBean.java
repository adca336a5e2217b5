/*
 * One project result row: name, initial result, creation time, score and unit, all held as
 * strings.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class PhyscialPersonDetailBean {
    /**
     * project_name : 1000米长跑
     * init_result : 6’32”00
     */

    public String project_name;
    public String init_result;
    public String create_time;
    public String score;
    public String unit;
}
