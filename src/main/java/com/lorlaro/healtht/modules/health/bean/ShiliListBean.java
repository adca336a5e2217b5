/*
 * Holds one row of counts and a rate keyed by project_id and analysis_id, with every value kept as
 * a String. Fields are public and also have getters and setters, so callers may use either. In the
 * sample, boy_num 76 plus girl_num 10 equals totle_num 86, but nothing here parses the values or
 * checks that sum.
 */
package com.lorlaro.healtht.modules.health.bean;

public class ShiliListBean {

    /**
     * project_id : 1
     * analysis_id : 6
     * title : 衣着情况
     * totle_num : 86
     * totle_rate : 0.20
     * boy_num : 76
     * girl_num : 10
     */

    public String project_id;
    public String analysis_id;
    public String title;
    public String totle_num;
    /**
     * Kept as text, so a value such as "0.20" keeps its two decimals until a caller parses it.
     */
    public String totle_rate;
    public String boy_num;
    public String girl_num;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getAnalysis_id() {
        return analysis_id;
    }

    public void setAnalysis_id(String analysis_id) {
        this.analysis_id = analysis_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotle_num() {
        return totle_num;
    }

    public void setTotle_num(String totle_num) {
        this.totle_num = totle_num;
    }

    public String getTotle_rate() {
        return totle_rate;
    }

    public void setTotle_rate(String totle_rate) {
        this.totle_rate = totle_rate;
    }

    public String getBoy_num() {
        return boy_num;
    }

    public void setBoy_num(String boy_num) {
        this.boy_num = boy_num;
    }

    public String getGirl_num() {
        return girl_num;
    }

    public void setGirl_num(String girl_num) {
        this.girl_num = girl_num;
    }
}
