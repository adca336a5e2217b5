/*
 * Holds an hour with step and cal counts; the shorter constructors leave the omitted ints at 0, so
 * StepByHourBean(9) has step 0 and cal 0.
 */
package com.lorlaro.healtht.modules.health.bean;

public class StepByHourBean {
    public int hour;
    public int step;
    public int cal;

    public StepByHourBean(int hour, int step, int cal) {
        this.hour = hour;
        this.step = step;
        this.cal = cal;
    }

    public StepByHourBean(int hour, int step) {
        this.hour = hour;
        this.step = step;
    }

    public StepByHourBean(int hour) {
        this.hour = hour;
    }

}
