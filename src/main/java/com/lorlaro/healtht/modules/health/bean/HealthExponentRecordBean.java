/*
 * Serializable record with public name, id, start and end times and study_year, plus an is_select
 * flag that starts false and has no setter, so callers write that field directly.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthExponentRecordBean implements Serializable {

    public String name;
    public String id;
    public String end_time;
    public String start_time;
    public String study_year;
    public boolean is_select;

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStudy_year(String study_year) {
        this.study_year = study_year;
    }
}
