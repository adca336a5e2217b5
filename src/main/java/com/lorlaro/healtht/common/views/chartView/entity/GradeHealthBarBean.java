/*
 * Serializable holder with public fields: a float value, two int colors, two grade strings and a
 * status string.
 */
package com.lorlaro.healtht.common.views.chartView.entity;

import java.io.Serializable;

public class GradeHealthBarBean implements Serializable {

    public float health_value;
    public int color;
    public int normal_color;
    public String gradeTwo;
    public String gradeFirst;
    public String health_status;
}
