/*
 * Read-only serializable record of a task's progress totals (name, upload_num, upload_rate) plus
 * two lists of HealthCheckProgressClassBean entries.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class HealthCkeckTaskProgressBean implements Serializable {

    private String name;
    private String upload_num;
    private String upload_rate;
    /**
     * The wildcard lets subclass instances be held, but callers can only read from the returned
     * lists and cannot add elements other than null.
     */
    private List<? extends HealthCheckProgressClassBean> child;
    private List<? extends HealthCheckProgressClassBean> list;

    public String getName() {
        return name;
    }

    public String getUpload_num() {
        return upload_num;
    }

    public String getUpload_rate() {
        return upload_rate;
    }

    public List<? extends HealthCheckProgressClassBean> getChild() {
        return child;
    }

    public List<? extends HealthCheckProgressClassBean> getList() {
        return list;
    }
}
