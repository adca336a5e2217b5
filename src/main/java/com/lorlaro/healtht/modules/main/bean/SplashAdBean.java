/*
 * Public-field holder for one splash ad: two image links, a target url, a long start and end time
 * pair and an integer display type.
 */
package com.lorlaro.healtht.modules.main.bean;

public class SplashAdBean {
    public String id;
    public String image;
    public String url;
    public long start_time;
    public long end_time;
    public int    show_type;
    public String image1;
}
