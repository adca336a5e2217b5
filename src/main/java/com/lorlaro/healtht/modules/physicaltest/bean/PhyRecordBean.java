/*
 * One record entry, listed by the room analysis and project student list responses, with an int id
 * and its name, start time, end time and study year as text.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class PhyRecordBean implements Serializable {

    private String name;
    /**
     * A primitive int, so an absent id reads as 0 rather than null.
     */
    private int id;
    private String end_time;
    private String start_time;
    private String study_year;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStudy_year() {
        return study_year;
    }
}
