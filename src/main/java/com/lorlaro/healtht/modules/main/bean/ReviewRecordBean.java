/*
 * Read-only record of one review entry: a name, creation time, average accuracy, type and id, all
 * Strings. avg_accuracy must therefore be parsed before any numeric comparison.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ReviewRecordBean implements Serializable {

    private String name;
    private String create_time;
    private String avg_accuracy;
    private String stype;
    private String id;

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAvg_accuracy() {
        return avg_accuracy;
    }

    public String getStype() {
        return stype;
    }

    public String getId() {
        return id;
    }
}
