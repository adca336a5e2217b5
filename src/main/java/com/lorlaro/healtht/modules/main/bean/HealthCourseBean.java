/*
 * Holds one year entry with its display name and state; the three-argument constructor fills all
 * of them and the empty one fills none.
 */
package com.lorlaro.healtht.modules.main.bean;

public class HealthCourseBean {

    public String year;
    public String year_name;
    public String state;

    public HealthCourseBean(String year, String year_name, String state) {
        this.year = year;
        this.year_name = year_name;
        this.state = state;
    }

    public HealthCourseBean() {

    }
}
