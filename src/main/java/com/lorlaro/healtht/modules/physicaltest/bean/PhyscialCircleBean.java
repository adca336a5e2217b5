/*
 * Mirrors CircleProgressBean, with extra num and rate fields; rate is kept as text, as in the
 * sample "0.00", and no constructor sets num, rate or status.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class PhyscialCircleBean {

    /**
     * num : 0
     * rate : 0.00
     * status : 不达标
     */

    public int num;

    public String rate;
    public String status;
    public String status_text;

    public int color;//颜色
    public double value;//值


    public PhyscialCircleBean() {
    }

    public PhyscialCircleBean(int color, double value) {
        this.color = color;
        this.value = value;
    }

    public PhyscialCircleBean(String status_text, int color, double value) {
        this.status_text = status_text;
        this.color = color;
        this.value = value;
    }


}
