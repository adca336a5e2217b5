/*
 * Per-project statistics: totals, boy and girl counts with rates kept as strings, and a level,
 * plus three extra fields, showTop, showWhite and result, that the sample keys do not include.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class PhyscialRecord2Bean {
    /**
     * project_name : 跳远
     * project_type : 1
     * totle_rate : 1
     * totle_num : 4
     * boy_rate : 55
     * boy_num : 2
     * girl_rate : 55
     * girl_num : 2
     * level : 1
     */

    public String project_name;
    public int project_type;
    public String totle_rate;
    public int totle_num;

    public String boy_rate;
    public int boy_num;

    public String girl_rate;
    public int girl_num;

    public int level;
    public boolean showTop ;
    public boolean showWhite ;
    public String result;
}
