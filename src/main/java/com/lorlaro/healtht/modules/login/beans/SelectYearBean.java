/*
 * Holds a year string and a name in public fields, filled directly or through the two-argument
 * constructor.
 */
package com.lorlaro.healtht.modules.login.beans;

public class SelectYearBean{
    public SelectYearBean() {
    }

    public SelectYearBean(String year, String name) {
        this.year = year;
        this.name = name;
    }

    public String year ;
    public String name;
}
