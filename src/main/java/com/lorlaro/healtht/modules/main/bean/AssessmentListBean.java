/*
 * Holds one assessment list entry; getName falls back to a fixed default title when title is null,
 * and getTime falls back to an empty string.
 */
package com.lorlaro.healtht.modules.main.bean;

public class AssessmentListBean {

    public String disease_num;
    public String id;
    public String title;
    public String create_time;
    public String submit_month;
    public String result;

    public String getName() {
        return title == null ? "脊柱健康评估" : title;
    }

    public String getTime() {
        return create_time == null ? "" : create_time;
    }
}
