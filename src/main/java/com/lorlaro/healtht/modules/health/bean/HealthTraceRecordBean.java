/*
 * Serializable record of public string fields used as one row of HealthTraceRecordAdapter; nothing
 * is required, so unset fields stay null.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthTraceRecordBean implements Serializable {

    public String weight;
    public String status;
    public String field_str;
    public String tiwen;
    public String xinlv;
    public String result;
    public String xuetang;
    public String value;
    public String do_time;
}
