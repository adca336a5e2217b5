package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds a title with done and total counts kept as strings.
 */
public class MainHomeWorkExamBean {
    public String title;
    public String done_num;
    public String totle_num;
}
