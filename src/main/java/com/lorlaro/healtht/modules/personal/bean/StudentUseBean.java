/*
 * Serializable holder for an int num, plus days and utilization_rate kept as strings.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

public class StudentUseBean implements Serializable{
    public int num;
    public String days;
    public String utilization_rate;
}
