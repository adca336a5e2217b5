/*
 * Pairs a colour and status with today's and yesterday's counts and a key; the two-argument
 * constructor leaves counts at 0 and key null.
 */
package com.lorlaro.healtht.modules.health.bean;

public class AllHealthTraceBean {

    public int color;
    public String status;
    public int today_num;  //今天记录数量
    public int yestoday_num; //昨天记录数量
    public String key;


    public AllHealthTraceBean() {
    }

    public AllHealthTraceBean(int color, String status) {
        this.color = color;
        this.status = status;
    }
}
